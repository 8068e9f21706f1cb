/*
 * Pairs the login presenter's two actions with the view callbacks it reports to; LoginActivity
 * implements LoginView, and LoginPresenter implements Presenter.
 */
package com.solroto.app.ui.login;

import com.solroto.app.ui.base.MvpView;

public interface LoginContract {

    interface Presenter {
        void loginFacebook(String facebookToken, String firebaseToken, String device, String os);
        void requestSession();
    }

    interface LoginView extends MvpView {
        void showLoading();
        void showSuccessLogin();
        void hideLoading();
        void showSessionStatus(boolean active);
    }

}
