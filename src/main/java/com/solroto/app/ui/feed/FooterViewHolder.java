/*
 * Keeps the footer row's inflated layout unchanged, because fillContent ignores the post and the
 * listener.
 */
package com.solroto.app.ui.feed;

import android.view.View;

import com.solroto.app.model.entities.Post;
import com.solroto.app.ui.adapters.BindableViewHolder;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;

public class FooterViewHolder extends BindableViewHolder<Post> {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void fillContent(Post data, HeaderFooterListAdapter.OnItemClickListener listener) {

    }
}
