/*
 * Wires the rate and rate-later buttons of the source view to the dialog's rateApp and rateLater
 * methods, and detaches both listeners on unbind.
 */
package com.solroto.app.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class RateUsDialog_ViewBinding implements Unbinder {
  private RateUsDialog target;

  /**
   * Both views are kept only so that unbind can remove their listeners.
   */
  private View rateView;

  private View rateLaterView;

  @UiThread
  public RateUsDialog_ViewBinding(RateUsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_rate_us_rate, "method 'rateApp'");
    rateView = view;
    // The debouncing listener ignores further clicks until the main thread enables clicks again,
    // so a quick double tap runs rateApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_rate_us_rate_later, "method 'rateLater'");
    rateLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call. Clearing the listeners stops any further calls into the released
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rateView.setOnClickListener(null);
    rateView = null;
    rateLaterView.setOnClickListener(null);
    rateLaterView = null;
  }
}
