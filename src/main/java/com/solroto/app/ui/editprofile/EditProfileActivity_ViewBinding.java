/*
 * Connects an EditProfileActivity to its layout. The constructor finds five views by id, stores
 * them in the activity's fields, and gives four action views debounced click listeners that call
 * the activity's handlers. Each clicked view is also kept in a field here, so unbind can later
 * remove its listener. unbind may run only once: it clears the activity's fields and listeners,
 * and a second call throws.
 */
package com.solroto.app.ui.editprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View view2131230895;

  private View view2131230900;

  private View view2131230897;

  private View view2131231026;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window; the
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the typed form also throws if the view
    // has a different class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.edit_course_name, "field 'courseName'", TextView.class);
    target.universityName = Utils.findRequiredViewAsType(source, R.id.edit_university_name, "field 'universityName'", TextView.class);
    target.annonymous = Utils.findRequiredViewAsType(source, R.id.edit_annoynmous_switch, "field 'annonymous'", SwitchCompat.class);
    // The local view variable is reused for every action, so the copy into a field on the next
    // line is the only thing that keeps this view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.edit_course_action, "method 'onCourseEditClick'");
    view2131230895 = view;
    // The debouncing listener drops repeated taps that arrive before the first one is handled, so
    // a quick double tap gives a single onCourseEditClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_university_action, "method 'onUniversityEditClick'");
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUniversityEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone_action, "method 'onPhoneEditClick'");
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appVersion = null;
    target.courseName = null;
    target.universityName = null;
    target.annonymous = null;

    // Removing each listener means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;
  }
}
