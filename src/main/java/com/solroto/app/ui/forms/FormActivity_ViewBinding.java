/*
 * Looks up the toolbar and four EditText fields by id in a source view and assigns them to
 * FormActivity; the lookups throw if any view is missing. unbind sets those fields back to null
 * and may run only once.
 */
package com.solroto.app.ui.forms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  @UiThread
  public FormActivity_ViewBinding(FormActivity target) {
    // The decor view holds the activity's whole content layout, so all five ids can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormActivity_ViewBinding(FormActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.universityName = Utils.findRequiredViewAsType(source, R.id.activity_form_university_name, "field 'universityName'", EditText.class);
    target.universityCity = Utils.findRequiredViewAsType(source, R.id.activity_form_university_city, "field 'universityCity'", EditText.class);
    target.universityState = Utils.findRequiredViewAsType(source, R.id.activity_form_university_state, "field 'universityState'", EditText.class);
    target.universityInitial = Utils.findRequiredViewAsType(source, R.id.activity_form_university_initial, "field 'universityInitial'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.universityName = null;
    target.universityCity = null;
    target.universityState = null;
    target.universityInitial = null;
  }
}
