/*
 * Binds FeedDetailActivity's fields to views found by id inside a source view, and connects eight
 * of those views to the activity's click handlers. The one-argument constructor searches the
 * window's decor view. Each clickable view is also kept in a private field so that unbind can
 * remove its listener later. unbind clears the activity's fields and listeners and may run only
 * once per binding.
 */
package com.solroto.app.ui.feed.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private FeedDetailActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, so unbind can detach
   * its listener without searching again.
   */
  private View view2131230981;

  private View view2131230978;

  private View view2131230997;

  private View view2131230987;

  private View view2131230985;

  private View view2131230977;

  private View view2131230980;

  private View view2131230975;

  @UiThread
  public FeedDetailActivity_ViewBinding(FeedDetailActivity target) {
    // The decor view holds the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the activity's field, keep it, then
    // attach a click listener.
    View view;
    // The Utils lookups throw if the id is missing or the view has the wrong type; the description
    // string names the field in that message.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_main_profile_time, "field 'time'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.item_post_loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.item_main_profile_img, "field 'userPicture' and method 'onProfileImageClick'");
    target.userPicture = Utils.castView(view, R.id.item_main_profile_img, "field 'userPicture'", ImageView.class);
    view2131230985 = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly, so a
    // fast double tap can't start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_likes, "field 'likeImage' and method 'onLikeClick'");
    target.likeImage = Utils.castView(view, R.id.item_main_content_likes, "field 'likeImage'", ImageView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_comments, "field 'commentsImage' and method 'onCommentClick'");
    target.commentsImage = Utils.castView(view, R.id.item_main_content_comments, "field 'commentsImage'", ImageView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_share_action, "field 'share' and method 'onShareClick'");
    target.share = Utils.castView(view, R.id.item_main_content_share_action, "field 'share'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_content_options_action, "field 'options' and method 'onOptionClick'");
    target.options = Utils.castView(view, R.id.item_main_content_options_action, "field 'options'", ImageView.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_main_profile_username, "field 'userName' and method 'onProfileUsernameClick'");
    target.userName = Utils.castView(view, R.id.item_main_profile_username, "field 'userName'", TextView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileUsernameClick();
      }
    });
    target.readMore = Utils.findRequiredViewAsType(source, R.id.item_main_content_read_more, "field 'readMore'", TextView.class);
    target.feedDescription = Utils.findRequiredViewAsType(source, R.id.item_main_content_description, "field 'feedDescription'", TextView.class);
    target.likesCount = Utils.findRequiredViewAsType(source, R.id.item_main_feed_likes_count, "field 'likesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_main_feed_comments_count, "field 'commentsCount' and method 'onShowCommentsClick'");
    target.commentsCount = Utils.castView(view, R.id.item_main_feed_comments_count, "field 'commentsCount'", TextView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCommentsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_post_mention_people, "field 'tagContainer' and method 'onTopTaggedUserClick'");
    // The field is a plain View, so no cast is needed.
    target.tagContainer = view;
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopTaggedUserClick();
      }
    });
    target.taggedUserImage = Utils.findRequiredViewAsType(source, R.id.item_main_feed_tagged_user_image, "field 'taggedUserImage'", ImageView.class);
    // Also a plain View, so the untyped lookup is enough.
    target.taggedPeopleContainer = Utils.findRequiredView(source, R.id.most_tagged_people_container, "field 'taggedPeopleContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDetailActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.time = null;
    target.loading = null;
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
    target.toolbar = null;

    // Listeners are removed from the stored views, so the views no longer call back into the
    // activity.
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
  }
}
