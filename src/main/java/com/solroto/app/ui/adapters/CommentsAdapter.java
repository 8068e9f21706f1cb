/*
 * Lists a post's comments in a RecyclerView and reports taps and long presses to a
 * CommentsClickListener. appendComments and addComment insert at the front of the list, and
 * removeComment drops one comment by id. Each row shows the avatar and name, or placeholders when
 * there is no user, then the time ago and the text with clickable mentions. Tapping a mention
 * looks the username up and opens the matching profile. When footer is true, one extra row follows
 * the comments.
 */
package com.solroto.app.ui.adapters;

import android.app.Activity;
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
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.picasso.CircleTransform;
import com.solroto.app.common.utils.MentionUtil;
import com.solroto.app.model.entities.Comment;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.profile.ProfileActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CommentsAdapter extends RecyclerView.Adapter implements MentionUtil.OnMentionClickListener {

  private final static int FOOTER = 1;
  private final static int NORMAL = 2;

  public static String CONTEXT_MENU_REMOVE = "Apagar";

  private List<Comment> comments = new ArrayList<>();
  private CommentsClickListener listener;
  /**
   * When true, getItemCount adds one row after the comments and getItemViewType reports it as
   * FOOTER.
   */
  private boolean footer = false;
  private Activity activity;

  public CommentsAdapter(Activity activity, CommentsClickListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void setComments(List<Comment> comments) {
    this.comments = comments;
    notifyDataSetChanged();
  }

  /**
   * An empty list changes nothing and skips the refresh. Otherwise the batch goes in at index 0 in
   * its own order: with [c, d] shown, appending [a, b] gives [a, b, c, d].
   */
  public void appendComments(List<Comment> comments) {
    if (!comments.isEmpty()) {
      this.comments.addAll(0, comments);
      notifyDataSetChanged();
    }
  }

  public void addComment(Comment comment) {
    this.comments.add(0, comment);
    notifyDataSetChanged();
  }

  public void removeComment(long id) {
    // Only the first comment with a matching id is removed; an unknown id leaves the list and the
    // view untouched.
    for (int i = 0; i < comments.size(); i++) {
      if (comments.get(i).getId() == id) {
        comments.remove(i);
        notifyDataSetChanged();
        break;
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    return (viewType == NORMAL)
        ? new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comments, parent, false))
        : new CommentFooterHolder(LayoutInflater.from(context).inflate(R.layout.comment_footer_item, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Positions past the comments belong to the footer, which has nothing to bind.
    if (position < comments.size()) {
      CommentHolder aHolder = (CommentHolder) holder;
      Comment comment = comments.get(position);
      User user = comment.getUser();

      // A comment with no user gets the placeholder avatar, and its name shows the
      // feed_anonimo_placeholder string.
      if (user == null) {
        Picasso.with(activity).load(R.drawable.ic_user_placeholder).transform(new CircleTransform()).into(aHolder.userImage);
      } else {
        Picasso.with(activity)
            .load(user.getImage().getLink())
            .placeholder(R.drawable.ic_user_placeholder)
            .transform(new CircleTransform())
            .into(aHolder.userImage);
      }

      String s = (user == null) ? activity.getResources().getString(R.string.feed_anonimo_placeholder) : user.getUsername();
      aHolder.username.setText(s);

      String timeAgo = " \u2022 " + comment.getTimeAgo();
      aHolder.timeAgo.setText(timeAgo);

      // MentionUtil gets this adapter as its listener, so a tapped mention lands in
      // onMentionClick.
      MentionUtil.createMentions(activity, comment.getText(), aHolder.message, this);
    }
  }

  @Override
  public int getItemCount() {
    // A null list gives 0 rows; with footer on, 3 comments give 4 rows.
    return (this.comments == null) ? 0 : (this.footer) ? this.comments.size() + 1 : this.comments.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A position at or past the comment count is the footer only while footer is true.
    return (position >= comments.size() && footer) ? FOOTER : NORMAL;
  }

  @Override
  public void onMentionClick(final String username) {
    // The profile reads a user id under "id": the user with this username is looked up first.
    HitOnApplication.getComponent().userRepository().searchUsers(username.trim())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<List<User>>() {
          @Override
          public void onNext(List<User> users) {
            // The search can return several users. Only exact matches of the trimmed name start a
            // profile, one activity per match, and no match opens nothing.
            for (User user : users) {
              if (user.getUsername().equals(username.trim())) {
                activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("id", user.getId()));
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
          }

          @Override
          public void onComplete() {
          }
        });
  }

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

      // A long press hands the whole comment to the listener; returning false leaves the press
      // unconsumed.
      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          listener.onCommentClick(comments.get(getAdapterPosition()));
          return false;
        }
      });
    }

    @OnClick({R.id.item_comments_user_image, R.id.item_comments_user_name})
    public void onCommentProfileClick() {
      // Anonymous comments hide their author: tapping the name or avatar does nothing.
      if (!comments.get(getAdapterPosition()).isAnonymous()) {
        listener.onCommentProfileClick(comments.get(getAdapterPosition()).getUser().getId());
      }
    }
  }

  public class CommentFooterHolder extends RecyclerView.ViewHolder {
    public CommentFooterHolder(View itemView) {
      super(itemView);
    }
  }

  public interface CommentsClickListener {
    void onCommentClick(Comment comment);
    void onCommentProfileClick(long userId);
  }
}
