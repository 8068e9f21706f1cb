/*
 * Turns a list of users into rows for a mention suggestion list backed by ArrayAdapter, each
 * showing a username and a round avatar loaded with Picasso. Tapping a row's click area hands that
 * row's User to the OnMentionCallback given at construction, through a per-row OnMentionListener.
 */
package com.solroto.app.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.app.R;
import com.solroto.app.common.picasso.CircleTransform;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.comment.OnMentionCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MentionAdapter extends ArrayAdapter<User> {

    /**
     * The same list is passed to the ArrayAdapter superclass, so getView reads the rows the base
     * adapter counts.
     */
    private List<User> users;
    private OnMentionCallback callback;
    private int viewResourceId;

    public MentionAdapter(Context context, List<User> objects, int resource, OnMentionCallback callback) {
        super(context, resource, objects);
        this.users = objects;
        this.callback = callback;
        this.viewResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        View v = convertView;

        // A recycled row is reused as it is; only a missing row is inflated from the layout given
        // to the constructor.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }

        User user = users.get(position);

        if (user != null) {

            View content = v.findViewById(R.id.item_user_suggestion_click);
            TextView userName = (TextView) v.findViewById(R.id.item_user_suggestion_name);
            ImageView userImage = (ImageView) v.findViewById(R.id.item_user_suggestion_image);

            // The avatar load sits under the name check, so a layout without the name view gets no
            // image either.
            if(userName != null) {
                userName.setText(user.getUsername());
                Picasso.with(getContext())
                        .load(user.getImage().getLink())
                        .placeholder(R.drawable.ic_user_placeholder)
                        .transform(new CircleTransform())
                        .into(userImage);
            }

            // A new listener is set on every bind, so a recycled row reports the user it shows
            // now, not the one it showed before.
            content.setOnClickListener(new OnMentionListener(user, callback));
        }

        return v;
    }

    public class OnMentionListener implements View.OnClickListener {

        User user;
        OnMentionCallback callback;

        public OnMentionListener(User user, OnMentionCallback callback) {
            this.user = user;
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            callback.onMention(user);
        }
    }

}
