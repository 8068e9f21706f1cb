// Stand-in for Facebook's SDK (FacebookSdk), a sign-in service that is not used here: initialising only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.d("FacebookSdk", "initialized for " + context.getPackageName());
    }
}
