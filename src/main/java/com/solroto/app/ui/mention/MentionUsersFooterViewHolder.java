/*
 * Wraps a footer row's view as a RecyclerView holder and runs ButterKnife binding on that view
 * when the holder is constructed.
 */
package com.solroto.app.ui.mention;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.solroto.app.model.entities.ItemPost;

public class MentionUsersFooterViewHolder extends RecyclerView.ViewHolder {
    private ItemPost itemPost;

    public MentionUsersFooterViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
