/*
 * Generated ButterKnife binding for FeedViewHolder. The constructor looks up each annotated view
 * by id in the row, stores it in the holder's fields and attaches click listeners that call the
 * holder's @OnClick methods. Every clickable view is also kept here so that unbind can remove its
 * listener later. The constructor runs from ButterKnife.bind in the holder's constructor, and
 * unbind reverses the constructor's work once.
 */
package com.solroto.app.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

import douglasspgyn.com.github.doubletapview.DoubleTapView;

public class FeedViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, and a second unbind uses that to detect
   * the repeat.
   */
  private FeedViewHolder target;

  /**
   * One field for each view that got a click listener; unbind needs them to remove those
   * listeners.
   */
  private View profileImageView;
  private View likeView;
  private View commentsImageView;
  private View shareView;
  private View optionsView;
  private View profileUsernameView;
  private View commentsCountView;
  private View tagContainerView;

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted field description when the
   * layout lacks an id or the view has another type, so a layout mismatch fails when the holder is
   * built rather than on the first bind.
   */
  @UiThread
  public FeedViewHolder_ViewBinding(final FeedViewHolder target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.item_main_profile_time, "field 'time'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.item_post_loading, "field 'loading'", ProgressBar.class);
    target.feedImage = Utils.findRequiredViewAsType(source, R.id.item_main_feed_image, "field 'feedImage'", DoubleTapView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.item_main_profile_img, "field 'userPicture' and method 'onProfileImageClick'");
    target.userPicture = Utils.castView(view, R.id.item_main_profile_img, "field 'userPicture'", ImageView.class);
    profileImageView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable, which it posts to
    // the view's queue, has run. The flag is shared by all these listeners, so two quick taps open
    // at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_likes, "field 'likeImage' and method 'onLikeClick'");
    target.likeImage = Utils.castView(view, R.id.item_main_content_likes, "field 'likeImage'", ImageView.class);
    likeView = view;
    // Only single taps are wired here; the image's double tap is set separately in fillContent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_comments, "field 'commentsImage' and method 'onCommentClick'");
    target.commentsImage = Utils.castView(view, R.id.item_main_content_comments, "field 'commentsImage'", ImageView.class);
    commentsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_share_action, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.item_main_content_share_action, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_options_action, "field 'options' and method 'onOptionClick'");
    target.options = Utils.castView(view, R.id.item_main_content_options_action, "field 'options'", ImageView.class);
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_profile_username, "field 'userName' and method 'onProfileUsernameClick'");
    target.userName = Utils.castView(view, R.id.item_main_profile_username, "field 'userName'", TextView.class);
    profileUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileUsernameClick();
      }
    });
    target.readMore = Utils.findRequiredViewAsType(source, R.id.item_main_content_read_more, "field 'readMore'", TextView.class);
    target.feedDescription = Utils.findRequiredViewAsType(source, R.id.item_main_content_description, "field 'feedDescription'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.item_main_feed_likes_count, "field 'likesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_main_feed_comments_count, "field 'commentsCount' and method 'onShowCommentsClick'");
    target.commentsCount = Utils.castView(view, R.id.item_main_feed_comments_count, "field 'commentsCount'", TextView.class);
    commentsCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShowCommentsClick();
      }
    });
    // Assigned with no cast because the holder declares this field as a plain View.
    view = Utils.findRequiredView(source, R.id.item_post_mention_people, "field 'tagContainer' and method 'onTopTaggedUserClick'");
    target.tagContainer = view;
    tagContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTopTaggedUserClick();
      }
    });
    target.taggedUserImage = Utils.findRequiredViewAsType(source, R.id.item_main_feed_tagged_user_image, "field 'taggedUserImage'", ImageView.class);
    // Bound with no click listener; fillContent only toggles its visibility.
    target.taggedPeopleContainer = Utils.findRequiredView(source, R.id.most_tagged_people_container, "field 'taggedPeopleContainer'");
  }

  /**
   * Clears every holder field and detaches each click listener, so the views no longer refer to
   * the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedViewHolder target = this.target;
    // Clearing target first makes a second call throw here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.loading = null;
    target.feedImage = null;
    target.userPicture = null;
    target.likeImage = null;
    target.commentsImage = null;
    target.share = null;
    target.options = null;
    target.userName = null;
    target.readMore = null;
    target.feedDescription = null;
    target.likesCount = null;
    target.commentsCount = null;
    target.tagContainer = null;
    target.taggedUserImage = null;
    target.taggedPeopleContainer = null;

    profileImageView.setOnClickListener(null);
    profileImageView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentsImageView.setOnClickListener(null);
    commentsImageView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    profileUsernameView.setOnClickListener(null);
    profileUsernameView = null;
    commentsCountView.setOnClickListener(null);
    commentsCountView = null;
    tagContainerView.setOnClickListener(null);
    tagContainerView = null;
  }
}
