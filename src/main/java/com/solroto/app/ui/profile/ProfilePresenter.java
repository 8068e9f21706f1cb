/*
 * Loads a user's profile and Instagram photos and registers an Instagram token, reporting each
 * result to the attached ProfileContract.View. Every request is built by UserRepository, passed
 * through AuthRepository.apply, run on a new thread and delivered on the Android main thread. Both
 * kinds of subscription go into one CompositeDisposable, which detachView clears. For that reason
 * attachView has to come before any request, and no callbacks arrive after the view detaches.
 */
package com.solroto.app.ui.profile;

import com.solroto.app.model.entities.InstagramImage;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.entities.UserAndPhotos;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter class for the profile, this will call the repositories of user and auth in order
 * to get and send data to the server
 *
 */

public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {
    private UserRepository userRepository;
    private AuthRepository authRepository;
    /**
     * Holds the subscriptions of both request types, so clearing it disposes any request still in
     * flight.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Constructor of the presenter
     *
     * @param userRepository the repository that contains all the methods to retrieve users info
     * @param authRepository the repository that contains all the method to register
     */
    @Inject
    public ProfilePresenter(UserRepository userRepository, AuthRepository authRepository) {
        this.userRepository = userRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void loadPhotosAndProfile(long id) {
        // Runs synchronously on the caller's thread before anything is subscribed, so a view must
        // already be attached.
        getMvpView().showLoadingProfile();
        // Both requests are wrapped by authRepository.apply before they are combined; what that
        // wrapping adds is decided inside AuthRepository.
        Observable<List<InstagramImage>> imagesObservable =
                authRepository.apply(userRepository.getUserInstagramPhotos(id));
        Observable<User> profileObservable =
                authRepository.apply(userRepository.getUserProfile(id));

        // zip pairs the first photo list with the first user. It emits only after both have
        // arrived, and an error from either source ends the combined stream through onError.
        Observable<UserAndPhotos> photosAndProfile = Observable.zip(imagesObservable, profileObservable, new BiFunction<List<InstagramImage>, User, UserAndPhotos>() {

            @Override
            public UserAndPhotos apply(List<InstagramImage> images, User user) throws Exception {
                return new UserAndPhotos(user, images);
            }
        });
        // subscribeOn(newThread) runs the requests off the main thread, and observeOn(mainThread)
        // brings every callback back to the thread where view updates are allowed.
        compositeDisposable.add(
                photosAndProfile.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                        new DisposableObserver<UserAndPhotos>() {
                            @Override
                            public void onNext(final UserAndPhotos userAndPhotos) {
                                getMvpView().showUserProfileAndPhotos(userAndPhotos);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The Throwable is wrapped so the view receives an Exception;
                                // hideLoadingProfile is not called on this path.
                                getMvpView().showProfileError(new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                                // Reached only after the combined stream completes without error.
                                getMvpView().hideLoadingProfile();
                            }
                        }));

    }

    @Override
    public void registerInstagramToken(String accessToken) {
        // The server answers once: that answer tells the view the token is registered.
        compositeDisposable.add(
                authRepository.apply(userRepository.registerInstagramToken(accessToken)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).
                        subscribeWith(
                                new DisposableObserver<Object>() {
                                    @Override
                                    public void onNext(Object tokenObj) {
                                        getMvpView().showTokenRegistered();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        getMvpView().showRegisterTokenError(new Exception(e));
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, unlike dispose, leaves the container usable, so a later load or registration on
        // this presenter can still add subscriptions.
        compositeDisposable.clear();
    }
}
