/*
 * Connects the fragment to its inflated layout. The constructor looks up three required views
 * under source, stores them in the fragment's fields, and gives the back button a debouncing
 * listener that calls onBackClicked. unbind may run only once. It nulls those fields and removes
 * the listener, so the views no longer point back at the fragment.
 */
package com.solroto.app.ui.mentionsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;

/**
 * Binds MentionSearchFragment's views and the back button click to the inflated layout. unbind
 * undoes all of it.
 */
public class MentionSearchFragment_ViewBinding implements Unbinder {
  private MentionSearchFragment target;

  /**
   * Keeps the back button view so unbind can remove the listener it was given.
   */
  private View view2131230882;

  @UiThread
  public MentionSearchFragment_ViewBinding(final MentionSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or holds another view type there; the
    // quoted text names the field in that error.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'emptyView'", ErrorViewLayout.class);
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onBackClicked'");
    view2131230882 = view;
    // DebouncingOnClickListener ignores further clicks until a posted task enables clicks again,
    // so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MentionSearchFragment target = this.target;
    // A second unbind fails here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.emptyView = null;

    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
