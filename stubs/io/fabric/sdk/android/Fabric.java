// Stand-in for Fabric, which is not served here: setting up kits only logs them.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            // This stub only logs each kit, while Fabric initializes it.
            Log.d("Fabric", "initialized " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
