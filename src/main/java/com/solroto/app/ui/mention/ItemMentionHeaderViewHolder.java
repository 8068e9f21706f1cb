/*
 * Wraps the header row of the mention list as a RecyclerView holder and binds its button, so that
 * a tap on it calls onConfirmClick through ButterKnife.
 */
package com.solroto.app.ui.mention;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;

public class ItemMentionHeaderViewHolder extends RecyclerView.ViewHolder {

    public ItemMentionHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.item_mention_header_button)
    public void onConfirmClick() {

    }
}
