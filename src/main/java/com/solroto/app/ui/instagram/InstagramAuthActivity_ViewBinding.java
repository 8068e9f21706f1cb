/*
 * Binds the activity's webview field to the WebView with id webView when constructed, and unbind
 * sets that field back to null. The constructor without a root view searches the window's decor
 * view.
 */
package com.solroto.app.ui.instagram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solroto.app.R;

public class InstagramAuthActivity_ViewBinding implements Unbinder {
  private InstagramAuthActivity target;

  @UiThread
  public InstagramAuthActivity_ViewBinding(InstagramAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstagramAuthActivity_ViewBinding(InstagramAuthActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramAuthActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
