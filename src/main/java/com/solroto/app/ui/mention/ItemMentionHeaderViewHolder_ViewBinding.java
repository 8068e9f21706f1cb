/*
 * Connects an ItemMentionHeaderViewHolder to its view. The constructor finds the header button,
 * failing if the layout lacks it, and sends clicks through a debouncing listener to the holder's
 * onConfirmClick. unbind removes that listener and drops both references, and it may run only
 * once.
 */
package com.solroto.app.ui.mention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class ItemMentionHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemMentionHeaderViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same button the constructor found.
   */
  private View view2131230989;

  @UiThread
  public ItemMentionHeaderViewHolder_ViewBinding(final ItemMentionHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_mention_header_button, "method 'onConfirmClick'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call fail here instead of touching a view that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
