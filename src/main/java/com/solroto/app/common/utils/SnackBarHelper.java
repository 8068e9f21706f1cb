/*
 * Shows a short Snackbar anchored to the activity's root content view; any exception while
 * building or showing it is printed and ignored.
 */
package com.solroto.app.common.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackBarHelper {
  public static void showSnackBar(Activity context, String message) {
    try {
      Snackbar.make(context.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
