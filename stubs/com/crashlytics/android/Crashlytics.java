// Stand-in for Crashlytics, which is not served here: a Fabric kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * An empty kit: none of Crashlytics' static logging methods, such as logException, exist here.
 */
public class Crashlytics extends Kit {
}
