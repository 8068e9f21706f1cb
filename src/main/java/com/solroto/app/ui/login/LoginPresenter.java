/*
 * Runs the Facebook login through AuthRepository on a new thread and delivers results on the main
 * thread. Each returned User is stored in HitOnDatabase before the view is told to move on.
 * requestSession reports an active session only when both a stored user and a current Facebook
 * access token exist. getMvpView is used without a null check, so a view must be attached before
 * either action.
 */
package com.solroto.app.ui.login;

import com.facebook.AccessToken;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter {

    private AuthRepository authRepository;
    /**
     * Holds every login subscription until detachView clears them.
     */
    private CompositeDisposable compositeDisposable;
    private HitOnDatabase hitOnDatabase;

    @Inject
    public LoginPresenter(AuthRepository authRepository, HitOnDatabase hitOnDatabase) {
        compositeDisposable = new CompositeDisposable();
        this.authRepository = authRepository;
        this.hitOnDatabase = hitOnDatabase;
    }

    @Override
    public void loginFacebook(String facebookToken, String firebaseToken, String device, String os) {
        // Loading is hidden on completion and on error.
        getMvpView().showLoading();
        compositeDisposable.add(
            authRepository.loginFacebook(facebookToken, firebaseToken, device, os)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        // The user is stored before showSuccessLogin, so it is in place when the
                        // next screen starts.
                        hitOnDatabase.saveUser(user);
                        getMvpView().showSuccessLogin();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getMvpView().hideLoading();
                        getMvpView().showException(new Exception(throwable));
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                })
        );
    }

    @Override
    public void requestSession() {
        // For example, a stored user with no current Facebook token gives false, and the button
        // reads "Entrar".
        getMvpView().showSessionStatus(hitOnDatabase.getUser() != null && AccessToken.getCurrentAccessToken() != null);
    }

    @Override
    public void attachView(LoginContract.LoginView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the pending subscriptions but leaves the container usable, so a view
        // attached later can log in again.
        compositeDisposable.clear();
    }
}
