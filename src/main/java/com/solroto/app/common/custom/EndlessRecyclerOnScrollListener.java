/*
 * Pages a RecyclerView by watching scroll callbacks. Each callback compares the layout manager's
 * item count with the count at which a load last fired, and asks for the next page when the last
 * position is visible. loadedAtCount and currentPage are the only state, and every callback of one
 * instance shares them.
 */
package com.solroto.app.common.custom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the last item of the list becomes visible, also after a layout that
 * shows the whole list. It fires once per item count, so it fires again only after the list
 * has changed size.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager linearLayoutManager;
    /**
     * -1 means no load has fired at the current size; the itemCount > 0 check keeps an empty list
     * from ever matching.
     */
    private int loadedAtCount = -1;
    /**
     * Starts at 1 and is raised before each call, so the first onLoadMore receives 2; it is never
     * lowered, even when the list shrinks.
     */
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemCount = linearLayoutManager.getItemCount();
        // A list that shrank (cleared or reloaded) may ask again at the same size later.
        if (itemCount < loadedAtCount) {
            loadedAtCount = -1;
        }
        // Example: with 20 items and position 19 visible, loadedAtCount becomes 20 and page 2 is
        // asked; further scrolls at 20 items do nothing until the count changes.
        if (itemCount > 0 && itemCount != loadedAtCount
                && linearLayoutManager.findLastVisibleItemPosition() == itemCount - 1) {
            loadedAtCount = itemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
