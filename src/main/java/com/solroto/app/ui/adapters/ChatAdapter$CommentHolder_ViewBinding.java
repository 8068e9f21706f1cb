/*
 * Wires a ChatAdapter.CommentHolder to its row view through ButterKnife. The constructor finds
 * each required view by id and stores it in the holder's field. It also makes both the username
 * and the avatar call onCommentProfileClick. unbind undoes all of this and may run only once,
 * because a second call throws.
 */
package com.solroto.app.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class ChatAdapter$CommentHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChatAdapter.CommentHolder target;

  /**
   * Kept only so unbind can take the click listeners off these two views.
   */
  private View usernameView;
  private View userImageView;

  @UiThread
  public ChatAdapter$CommentHolder_ViewBinding(final ChatAdapter.CommentHolder target, View source) {
    this.target = target;

    View view;
    target.timeAgo = Utils.findRequiredViewAsType(source,
        R.id.item_comments_time, "field 'timeAgo'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source,
        R.id.item_comments_message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.item_comments_user_name, "field 'username' and method 'onCommentProfileClick'");
    target.username = Utils.castView(view, R.id.item_comments_user_name, "field 'username'",
        TextView.class);
    usernameView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onCommentProfileClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentProfileClick();
      }
    });
    view = Utils.findRequiredView(source,
        R.id.item_comments_user_image, "field 'userImage' and method 'onCommentProfileClick'");
    target.userImage = Utils.castView(view, R.id.item_comments_user_image, "field 'userImage'",
        ImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentProfileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeAgo = null;
    target.message = null;
    target.username = null;
    target.userImage = null;

    // Clearing the listeners drops their hold on the holder along with the views themselves.
    usernameView.setOnClickListener(null);
    usernameView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
  }
}
