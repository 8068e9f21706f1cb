/*
 * Toggles controls by tracking scroll distance in one direction at a time. scrolledDistance counts
 * only movement against the current state. When it passes HIDE_THRESHOLD, the matching hook runs,
 * the state flips and the count restarts at zero.
 */
package com.solroto.app.common.utils;

import android.support.v7.widget.RecyclerView;

/**
 * Calls onHide once the list has scrolled down past a threshold, and onShow once it has scrolled
 * back up past it, or at the top of the list.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * In pixels, the same unit as dy.
     */
    private static final int HIDE_THRESHOLD = 20;

    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (controlsVisible && scrolledDistance > HIDE_THRESHOLD) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (!controlsVisible && (scrolledDistance < -HIDE_THRESHOLD || !recyclerView.canScrollVertically(-1))) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Only movement away from the current state counts towards the threshold.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
