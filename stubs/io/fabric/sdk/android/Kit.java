// Stand-in for Fabric's Kit, which is not served here: the type of what Fabric.with sets up.
package io.fabric.sdk.android;

public abstract class Kit {
}
