/*
 * Returns the platform ANDROID_ID string from secure settings for use as a device identifier.
 */
package com.solroto.app.common.utils;

import android.content.Context;
import android.provider.Settings;

public class CommonUtil {
  public static String getUniqueId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
