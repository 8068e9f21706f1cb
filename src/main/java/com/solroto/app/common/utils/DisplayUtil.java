/*
 * Reads the measure from the context's resources at each call; nothing is cached here.
 */
package com.solroto.app.common.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
