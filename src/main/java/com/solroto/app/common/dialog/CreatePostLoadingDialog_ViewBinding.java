/*
 * Binds the dialog's image, message text and progress bar from the source view into the target's
 * fields, and clears them again on unbind. findRequiredViewAsType throws if an id is missing or
 * points to a view of the wrong type.
 */
package com.solroto.app.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class CreatePostLoadingDialog_ViewBinding implements Unbinder {
  private CreatePostLoadingDialog target;

  @UiThread
  public CreatePostLoadingDialog_ViewBinding(CreatePostLoadingDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.dialog_create_post_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.dialog_create_post_message, "field 'textView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.dialog_create_post_loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePostLoadingDialog target = this.target;
    // A second unbind throws. The target is nulled first and then the view fields, so the dialog
    // no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.loading = null;
  }
}
