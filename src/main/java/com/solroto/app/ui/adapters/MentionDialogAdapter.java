/*
 * Builds the rows of a user mention list shown in a dialog: username, round avatar via Picasso,
 * and the name of the user's university. It reads its own view ids and adds the university line to
 * the plain mention row. Tapping a row's click area passes that row's user to the
 * OnMentionCallback.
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

public class MentionDialogAdapter extends ArrayAdapter<User> {

    /**
     * Shared with the ArrayAdapter base, so positions in getView line up with the base adapter's
     * count.
     */
    private List<User> users;
    private OnMentionCallback callback;
    private int viewResourceId;

    public MentionDialogAdapter(Context context, List<User> objects, int resource, OnMentionCallback callback) {
        super(context, resource, objects);
        this.users = objects;
        this.callback = callback;
        this.viewResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        View v = convertView;

        // Recycled rows are reused as they are; only a missing row is inflated from the
        // constructor's layout.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }

        User user = users.get(position);

        if (user != null) {

            View content = v.findViewById(R.id.item_user_dialog_suggestion_click);
            TextView userName = (TextView) v.findViewById(R.id.item_user_dialog_suggestion_name);
            ImageView userImage = (ImageView) v.findViewById(R.id.item_user_dialog_suggestion_image);
            TextView userUniversity = (TextView) v.findViewById(R.id.item_user_university_name);

            if(userName != null) {
                userName.setText(user.getUsername());
                // When the profile has no university, the label shows the fixed text "UFG" instead
                // of a name.
                userUniversity.setText(user.getProfile().getUniversity() != null
                        ? user.getProfile().getUniversity().getName()
                        : "UFG");
                Picasso.with(getContext())
                        .load(user.getImage().getLink())
                        .placeholder(R.drawable.ic_user_placeholder)
                        .transform(new CircleTransform())
                        .into(userImage);
            }

            // Rebound on each getView call, so a recycled row reports its current user rather than
            // an earlier one.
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
            // Fires the callback with the user captured when the row was last bound.
            callback.onMention(user);
        }
    }

}
