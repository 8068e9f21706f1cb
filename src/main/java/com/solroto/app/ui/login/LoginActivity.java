/*
 * Drives the login screen. onCreate injects dependencies, binds views and puts a hidden Facebook
 * LoginButton behind a styled button. It then sets up the presentation pager, attaches the
 * presenter and asks it for the session status. A Facebook success passes the access token, a
 * Firebase token, a device id and "android" to the presenter. The presenter answers through
 * showSuccessLogin or showSessionStatus, and either can open HomeActivity. onActivityResult
 * forwards Facebook results to the callback manager, and onDestroy detaches the presenter.
 */
package com.solroto.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.utils.CommonUtil;
import com.solroto.app.ui.base.BaseActivity;
import com.solroto.app.ui.main.HomeActivity;

import javax.inject.Inject;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity extends BaseActivity implements ViewPager.OnPageChangeListener, LoginContract.LoginView {

    /**
     * Only activity results carrying this request code reach the Facebook callback manager.
     */
    public static final int FACEBOOK_REQUEST_CODE = 0xface;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.selector_one) ImageView firstIndicator;
    @BindView(R.id.selector_two) ImageView secondIndicator;
    @BindView(R.id.selector_three) ImageView thirdIndicator;
    @BindView(R.id.activity_login_view_pager) ViewPager viewPager;
    @BindView(R.id.activity_login_facebook) LoginButton loginFacebook;
    @BindView(R.id.btn_facebook_login) FancyButton loginFacebookFancy;

    @Inject LoginPresenter loginPresenter;

    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because loginPresenter is used later in onCreate and would
        // otherwise be null.
        HitOnApplication.getComponent().inject(LoginActivity.this);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView so the views exist, and it must precede
        // registerCallback, which uses loginFacebook.
        ButterKnife.bind(this);

        //Set up toolbar, kept hidden
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Bem vindo ao HitOn");
            // The title is set but the bar is hidden at once, so it does not show on this screen.
            getSupportActionBar().hide();
        }

        // This creates callbackManager, which onActivityResult needs to be non-null when a
        // Facebook result arrives.
        registerCallback();

        viewPager.setAdapter(new PresentationViewPager(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);

        loginPresenter.attachView(LoginActivity.this);
        // This runs right after attach; if a session is already active, showSessionStatus finishes
        // this screen and opens HomeActivity.
        loginPresenter.requestSession();
    }

    @Override
    public void reloadContent() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three indicators are reset before one is highlighted. The adapter reports four
        // pages, so on position 3 no case matches and every indicator stays normal.
        firstIndicator.setBackgroundResource(R.drawable.view_pager_indicator_normal);
        secondIndicator.setBackgroundResource(R.drawable.view_pager_indicator_normal);
        thirdIndicator.setBackgroundResource(R.drawable.view_pager_indicator_normal);

        switch (position) {
            case 0: firstIndicator.setBackgroundResource(R.drawable.view_pager_indicator_selected); break;
            case 1: secondIndicator.setBackgroundResource(R.drawable.view_pager_indicator_selected); break;
            case 2: thirdIndicator.setBackgroundResource(R.drawable.view_pager_indicator_selected); break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showSuccessLogin() {
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSessionStatus(boolean active) {
        // The label is set even when the activity is about to finish.
        loginFacebookFancy.setText(active ? "Sair" : "Entrar");
        if (active) {
            finish();
            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        }
    }

    @Override
    public void showException(Exception exception) {

    }

    @OnClick(R.id.btn_facebook_login)
    public void onFacebookLogin() {
        // The visible button only forwards the click to the hidden LoginButton, which starts the
        // Facebook login flow.
        loginFacebook.performClick();
    }

    private void registerCallback() {
        callbackManager = CallbackManager.Factory.create();
        loginFacebook.setReadPermissions("user_about_me", "user_birthday", "email", "user_location");
        loginFacebook.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The arguments are passed in the order Presenter.loginFacebook expects: Facebook
                // token, Firebase token, device id, then OS name.
                loginPresenter.loginFacebook(
                        loginResult.getAccessToken().getToken(),
                        FirebaseInstanceId.getInstance().getToken(),
                        CommonUtil.getUniqueId(LoginActivity.this),
                        "android"
                );
            }

            // A cancelled login is ignored, so the screen stays as it was.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FACEBOOK_REQUEST_CODE) {
            // Other request codes skip the Facebook callback manager and only reach the
            // superclass.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detachView also clears the presenter's pending login subscriptions, so no result reaches
        // this destroyed activity.
        loginPresenter.detachView();
    }
}
