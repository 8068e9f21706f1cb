package com.solroto.app.ui.feed;

import android.view.View;

import com.solroto.app.ui.adapters.BindableViewHolder;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;

/**
 * Uses Void as its data type, so the header row receives no item and fillContent leaves the layout
 * as inflated.
 */
public class HeaderViewHolder extends BindableViewHolder<Void> {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void fillContent(Void data, HeaderFooterListAdapter.OnItemClickListener listener) {

    }
}
