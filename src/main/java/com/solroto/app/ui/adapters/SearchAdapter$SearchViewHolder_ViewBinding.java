/*
 * Wires a SearchAdapter.SearchViewHolder to its row view with ButterKnife: the constructor fills
 * the holder's name, username and image fields and routes clicks on the content area to the
 * holder's onItemClick. unbind reverses all of this and may run only once.
 */
package com.solroto.app.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchViewHolder target;

  private View viewItemSearchContent;

  @UiThread
  public SearchAdapter$SearchViewHolder_ViewBinding(final SearchAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.item_search_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_search_username, "field 'username'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_search_user_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_search_content, "method 'onItemClick'");
    viewItemSearchContent = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap does not call onItemClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.username = null;
    target.image = null;

    viewItemSearchContent.setOnClickListener(null);
    viewItemSearchContent = null;
  }
}
