/*
 * ButterKnife binding for CommentsFragment. The constructor looks up each view in the inflated
 * layout, casts it, stores it in the fragment's field, and attaches click handlers for the
 * anonymous toggle and the send button. findRequiredView and castView throw an exception naming
 * the field or method if an id is missing or has the wrong type. unbind nulls the fields and
 * detaches the handlers, and it may run only once.
 */
package com.solroto.app.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * Holds the clickable anonymous-toggle view so that unbind can remove its listener.
   */
  private View view2131230757;

  /**
   * Holds the send button so that unbind can remove its listener.
   */
  private View view2131230767;

  @UiThread
  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.activity_comments_loading, "field 'loading'", ProgressBar.class);
    target.emptyView = Utils.findRequiredView(source, R.id.comments_fragment_empty_view, "field 'emptyView'");
    // This view serves both a field and a click method, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_comments_choose_mode, "field 'annonymousMode' and method 'onAnnonymousModeClicked'");
    target.annonymousMode = Utils.castView(view, R.id.activity_comments_choose_mode, "field 'annonymousMode'", ImageView.class);
    view2131230757 = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnonymousModeClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_comments_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.annonymousSelected = Utils.findRequiredViewAsType(source, R.id.comments_text_annonymous_description, "field 'annonymousSelected'", TextView.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.activity_commennts_message, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.errorViewLayout = Utils.findRequiredViewAsType(source, R.id.errorViewLayout, "field 'errorViewLayout'", ErrorViewLayout.class);
    // The send button has no field, only a click method, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.activity_comments_send_action, "method 'sendCommentClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCommentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    // A second unbind throws, because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.emptyView = null;
    target.annonymousMode = null;
    target.recyclerView = null;
    target.annonymousSelected = null;
    target.autoCompleteTextView = null;
    target.errorViewLayout = null;

    view2131230757.setOnClickListener(null);
    view2131230757 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
