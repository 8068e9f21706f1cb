/*
 * Connects ChatFragment's annotated fields and click handler to an inflated layout. The
 * constructor looks up each required id in source, assigns the three fields and puts a debouncing
 * listener on the send button that calls sendMessage. unbind reverses this by nulling the fields
 * and removing the listener, and it can succeed only once.
 */
package com.solroto.app.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View view2131230767;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comments_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.comments_fragment_empty_view, "field 'emptyView'");
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.activity_commennts_message, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // A missing id throws at bind time, with the field or method description in the message.
    view = Utils.findRequiredView(source, R.id.activity_comments_send_action, "method 'sendMessage'");
    view2131230767 = view;
    // The debouncing listener ignores rapid repeated clicks, so a fast double tap does not send
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.autoCompleteTextView = null;

    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
