/*
 * Names font files kept under the assets fonts/ folder and applies one of them to a TextView,
 * optionally in bold style.
 */
package com.solroto.app.common.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Utility class to hold assets constants.
 * Fonts have a dedicated folder, as well as method to use fonts on TextViews.
 */

public class AssetsUtil {
  public static final String path = "fonts/";
  /**
   * Has no file extension, so it resolves to an asset named exactly fonts/arial.
   */
  public static final String ARIAL = "arial";
  public static final String ROBOTO_MEDIUM = "Roboto-Medium.ttf";
  public static final String ROBOTO_REGULAR = "Roboto-Regular.ttf";
  public static final String ROBOTO_THIN = "Roboto-Thin.ttf";
  public static final String ROBOTO_BOLD = "Roboto-Bold.ttf";
  public static final String GROTESK_ROUNDED = "Typo-Grotesk-RoundedDemo.otf";
  public static final String GROTESK_ROUNDED_LIGHT = "Typo-Grotesk-Rounded-Light-Demo.otf";
  public static final String ROBOTO_CONDENSED = "RobotoCondensed-Regular.ttf";

  private static String getFontPath(String folder, String fontName) {
    // Plain concatenation with no separator added, so folder must end in a slash, e.g. fonts/ plus
    // Roboto-Bold.ttf gives fonts/Roboto-Bold.ttf.
    return String.format("%s%s", folder, fontName);
  }

  public static void assetView(TextView view, String typeface, boolean bold) {
    // The font is loaded again from the view's own context assets on every call; nothing is
    // cached.
    Typeface font = Typeface.createFromAsset(view.getContext().getAssets(),
            getFontPath(path, typeface));
    // The bold flag asks for the BOLD style of the loaded face; otherwise NORMAL is used.
    view.setTypeface(font, bold ? Typeface.BOLD : Typeface.NORMAL);
  }
}
