/*
 * Connects SearchFragment to its inflated layout. The constructor looks up five required views
 * under source and stores them in the fragment's fields. The back arrow gets a debouncing listener
 * that calls onBackClicked. unbind may run only once; it clears the fields and the listener so
 * nothing in the view tree keeps the fragment.
 */
package com.solroto.app.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;

/**
 * Binds SearchFragment's views and the back arrow click to the inflated layout. unbind undoes all
 * of it.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Keeps the back arrow view so unbind can take its listener off again.
   */
  private View view2131231127;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds another view type there, so
    // the layout must keep all five ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.errorViewLayout = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'errorViewLayout'", ErrorViewLayout.class);
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.clearSearch, "field 'clearSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_arrow, "method 'onBackClicked'");
    view2131231127 = view;
    // A debounced listener: a second tap before clicks are enabled again is dropped, so
    // onBackClicked runs once per quick double tap.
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
    SearchFragment target = this.target;
    // Guards against a second unbind, since the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.loading = null;
    target.errorViewLayout = null;
    target.clearSearch = null;

    // The listener's inner class holds the fragment, so it is removed before the view reference is
    // dropped.
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
  }
}
