/*
 * Turns the framework's position callback into deltas for one listener that can be set at any
 * time.
 */
package com.solroto.app.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, as the distance moved, to one listener.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int deltaX, int deltaY);
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns reporting off.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // Example: moving from y=100 to y=130 reports (0, 30), and scrolling back up gives a
            // negative deltaY.
            onScrollChangedListener.onScrollChanged(l - oldl, t - oldt);
        }
    }
}
