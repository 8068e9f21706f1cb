/*
 * Looks up each bound LoginActivity field in the given root view and fails if an id is missing or
 * has the wrong type. Clicks on the fancy button go to onFacebookLogin through a debouncing
 * listener. unbind nulls every field and removes that listener, and a second unbind throws.
 */
package com.solroto.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.solroto.app.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginFacebookFancyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstIndicator = Utils.findRequiredViewAsType(source, R.id.selector_one, "field 'firstIndicator'", ImageView.class);
    target.secondIndicator = Utils.findRequiredViewAsType(source, R.id.selector_two, "field 'secondIndicator'", ImageView.class);
    target.thirdIndicator = Utils.findRequiredViewAsType(source, R.id.selector_three, "field 'thirdIndicator'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_login_view_pager, "field 'viewPager'", ViewPager.class);
    target.loginFacebook = Utils.findRequiredViewAsType(source, R.id.activity_login_facebook, "field 'loginFacebook'", LoginButton.class);
    // The view is found once and then cast separately, because the same instance feeds both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_facebook_login, "field 'loginFacebookFancy' and method 'onFacebookLogin'");
    target.loginFacebookFancy = Utils.castView(view, R.id.btn_facebook_login, "field 'loginFacebookFancy'", FancyButton.class);
    // A separate reference is kept so unbind can still remove the listener after the activity's
    // field has been nulled.
    loginFacebookFancyView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so one quick double tap
    // does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.firstIndicator = null;
    target.secondIndicator = null;
    target.thirdIndicator = null;
    target.viewPager = null;
    target.loginFacebook = null;
    target.loginFacebookFancy = null;

    loginFacebookFancyView.setOnClickListener(null);
    loginFacebookFancyView = null;
  }
}
