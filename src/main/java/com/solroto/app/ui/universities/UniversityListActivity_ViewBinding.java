/*
 * Fills UniversityListActivity's list, progress bar, toolbar and error layout fields from a view
 * tree, and clears them in unbind. The one-argument constructor searches the window's decor view,
 * so it can find the views only after the activity's content view is set.
 */
package com.solroto.app.ui.universities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;

/**
 * Binds UniversityListActivity's views from the decor view; unbind clears them once.
 */
public class UniversityListActivity_ViewBinding implements Unbinder {
  private UniversityListActivity target;

  @UiThread
  public UniversityListActivity_ViewBinding(UniversityListActivity target) {
    // Delegates with the decor view as source; every lookup then searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityListActivity_ViewBinding(UniversityListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.universityList, "field 'listView'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorViewLayout = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'errorViewLayout'", ErrorViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityListActivity target = this.target;
    // A second unbind fails here, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set, so clearing the four fields is all unbind has to undo.
    target.listView = null;
    target.progressBar = null;
    target.toolbar = null;
    target.errorViewLayout = null;
  }
}
