/*
 * Holds the views of one user row in the mention search results: name, ranking, username, user
 * image and the clickable content area. The constructor binds all five by id through ButterKnife,
 * so they are ready as soon as the holder exists.
 */
package com.solroto.app.ui.mentionsearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solroto.app.R;

public class MentionSearchUsersViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_search_name)
    TextView name;
    @BindView(R.id.item_search_ranking)
    TextView ranking;
    @BindView(R.id.item_search_username)
    TextView username;
    @BindView(R.id.item_search_user_image)
    ImageView image;
    @BindView(R.id.item_search_content)
    View viewClick;


    public MentionSearchUsersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
