/*
 * Binds a FeedFragment's six view fields to views found under a given root. It also makes the
 * location view call onOptionSelectUniversityClick when tapped. That view is stored both in the
 * fragment and here, so unbind can null the fragment's fields and remove the one listener. unbind
 * may run once; a second call throws.
 */
package com.solroto.app.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  private View view2131230924;

  @UiThread
  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.feed_location_view, "field 'feedLocationView' and method 'onOptionSelectUniversityClick'");
    target.feedLocationView = view;
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOptionSelectUniversityClick();
      }
    });
    target.txtFeedLocationName = Utils.findRequiredViewAsType(source, R.id.feed_location_name, "field 'txtFeedLocationName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorViewLayout = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'errorViewLayout'", ErrorViewLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // Nulling the target first makes a repeated unbind throw before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedLocationView = null;
    target.txtFeedLocationName = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorViewLayout = null;
    target.loading = null;

    view2131230924.setOnClickListener(null);
    view2131230924 = null;
  }
}
