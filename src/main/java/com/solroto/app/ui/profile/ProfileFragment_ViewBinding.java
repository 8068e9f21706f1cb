/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field and hooks the Instagram button to
 * onInstagramClick. unbind reverses this by nulling every bound field and removing the click
 * listener, and it can run only once.
 */
package com.solroto.app.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.utils.ObservableScrollView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Keeps the button view so that unbind can remove its listener.
   */
  private View view2131231099;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is missing or has the wrong
    // type, so the layout and the field declarations must stay in step.
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredView(source, R.id.activity_profile_content, "field 'content'");
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profileImage'", ImageView.class);
    target.parallaxImage = Utils.findRequiredViewAsType(source, R.id.parallax_image, "field 'parallaxImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.profile_user_course_name, "field 'courseName'", TextView.class);
    target.profileGridView = Utils.findRequiredViewAsType(source, R.id.pictures_grid_view, "field 'profileGridView'", RecyclerView.class);
    target.university = Utils.findRequiredViewAsType(source, R.id.profile_user_university_name, "field 'university'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.artist_scroll_view, "field 'mScrollView'", ObservableScrollView.class);
    target.noInstagramLinked = Utils.findRequiredViewAsType(source, R.id.activity_profile_instagram_not_linked, "field 'noInstagramLinked'", TextView.class);
    target.errorViewLayout = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'errorViewLayout'", ErrorViewLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_insta_button, "method 'onInstagramClick'");
    view2131231099 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a fast double
    // tap does not start two Instagram requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.profileImage = null;
    target.parallaxImage = null;
    target.courseName = null;
    target.profileGridView = null;
    target.university = null;
    target.mScrollView = null;
    target.noInstagramLinked = null;
    target.errorViewLayout = null;

    // Removing the listener drops the anonymous handler, which still holds a reference to the
    // fragment.
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
  }
}
