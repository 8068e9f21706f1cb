/*
 * Shows a chat's messages in a RecyclerView: the user's own messages use the right-side layout and
 * others' messages the left-side one. appendMessage puts a new message at index 0. replaceMessage
 * later swaps a row whose id is -1 for another message. A row's avatar and username open that
 * user's profile unless the message has no user.
 */
package com.solroto.app.ui.adapters;

import android.content.Context;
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
import com.solroto.app.model.entities.Message;
import com.solroto.app.ui.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

  /**
   * View type values: getItemViewType returns them and onCreateViewHolder reads them, with RIGHT
   * for the user's own messages.
   */
  private final static int LEFT = 2;
  private final static int RIGHT = 3;

  /**
   * Starts empty so getItemCount works before setMessages. After that the adapter holds the
   * caller's list itself, so appendMessage and replaceMessage change that list too.
   */
  private List<Message> messages = new ArrayList<>();

  public void setMessages(List<Message> messages) {
    this.messages = messages;
    notifyDataSetChanged();
  }

  public void appendMessage(Message message) {
    messages.add(0, message);
    notifyDataSetChanged();
  }

  // Swaps the first message with id -1 for the given one.
  public void replaceMessage(Message originalMessage) {
    // Only the first match is replaced: for ids [-1, 7, -1] index 0 changes and index 2 stays;
    // with no -1 the list is left as it is.
    for (int i = 0; i < messages.size(); i++) {
      if (messages.get(i).getId() == -1) {
        // Removing and then adding at the same index keeps the row's position and the list's size.
        messages.remove(i);
        messages.add(i, originalMessage);
        break;
      }
    }
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    // Any viewType other than LEFT gives the right-side layout.
    View view = LayoutInflater.from(context).inflate(viewType == LEFT
        ? R.layout.item_chat_left : R.layout.item_chat_right, parent, false);

    return new CommentHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ChatAdapter.CommentHolder aHolder = (ChatAdapter.CommentHolder) holder;
    Message message = messages.get(position);

    // Only others' messages with a user show the avatar and username. Own messages and the failed
    // send row hide the avatar.
    if (!message.isMine() && message.getUser() != null) {
      Picasso.with(holder.itemView.getContext())
          .load(message.getUser().getImage().getLink())
          .transform(new CircleTransform())
          .into(aHolder.userImage);

      aHolder.userImage.setVisibility(View.VISIBLE);
      aHolder.username.setText(message.getUser().getUsername());
    } else {
      aHolder.userImage.setVisibility(View.GONE);
      aHolder.username.setText(null);
    }

    aHolder.message.setText(message.getText());
    aHolder.timeAgo.setText(message.getSentAt());
  }

  @Override
  public int getItemCount() {
    return this.messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    return (messages.get(position).isMine()) ? RIGHT : LEFT;
  }


  /**
   * Both chat layouts use the same view ids, so this one holder class serves left and right rows.
   */
  public class CommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_comments_time)
    TextView timeAgo;
    @BindView(R.id.item_comments_message)
    TextView message;

    @BindView(R.id.item_comments_user_name)
    TextView username;

    @BindView(R.id.item_comments_user_image)
    ImageView userImage;

    public CommentHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick({R.id.item_comments_user_image, R.id.item_comments_user_name})
    public void onCommentProfileClick() {
      // The sending and failed rows have no user: their name and picture open nothing.
      if (messages.get(getAdapterPosition()).getUser() == null) return;
      Context context = itemView.getContext();
      // The profile screen reads the user's id from the extra named id.
      context.startActivity(new Intent(context, ProfileActivity.class)
          .putExtra("id", messages.get(getAdapterPosition()).getUser().getId()));
    }
  }
}
