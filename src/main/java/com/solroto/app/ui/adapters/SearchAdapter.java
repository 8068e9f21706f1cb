/*
 * Shows user search results in a RecyclerView: each row has a round avatar loaded with Picasso,
 * the username and the first and last name. The result list is swapped in whole by addItems and
 * emptied by clear. A tap on a row, routed through the ButterKnife-bound onItemClick, first
 * notifies the OnUserClickListener and then opens ProfileActivity for that user.
 */
package com.solroto.app.ui.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.common.picasso.CircleTransform;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * Null until the first addItems call; getItemCount treats that as zero rows.
     */
    private List<User> users;
    private SearchAdapter.OnUserClickListener clickListener;

    public SearchAdapter(OnUserClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void clear() {
        // Skips the redraw when there is nothing to remove; otherwise empties the very list last
        // handed to addItems.
        if(users != null && users.size() > 0) {
            users.clear();
            notifyDataSetChanged();
        }
    }

    public void addItems(List<User> users) {
        // Replaces the whole result set at once and redraws every row.
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        User user = users.get(position);
        Picasso.with(holder.itemView.getContext())
                .load(user.getImage().getLink())
                .placeholder(R.drawable.ic_user_placeholder)
                .transform(new CircleTransform())
                .into(holder.image);

        holder.username.setText(user.getUsername());
        // Joins first and last name with one space, e.g. "A" and "B" give "A B"; a null part
        // prints as "null".
        holder.name.setText(String.format("%s %s", user.getProfile().getFirstName(), user.getProfile().getLastName()));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public interface OnUserClickListener {

        void onUserClick(User user);

    }

    public interface OnCountChangeListener {

        void onCountChanged(int qtd);

    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_search_name) TextView name;
        @BindView(R.id.item_search_username) TextView username;
        @BindView(R.id.item_search_user_image) ImageView image;

        public SearchViewHolder(View itemView) {
            super(itemView);
            // Fills name, username and image and attaches the click handler for the content view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_search_content)
        public void onItemClick() {
            // The position is read at click time. The listener runs first, then the profile screen
            // opens with the user's id under "id". A row tapped while the list is being redrawn
            // has no position yet and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            clickListener.onUserClick(users.get(getAdapterPosition()));
            itemView.getContext().startActivity(new Intent(itemView.getContext(), ProfileActivity.class).putExtra("id", users.get(getAdapterPosition()).getId()));
        }
    }

}
