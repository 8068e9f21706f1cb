/*
 * Creates a post in two steps. createPost shows the loading state, then sends at once for a text
 * post; with an image, it first uploads the file through FireBaseUtil and sends from the success
 * callback with the returned uuid. sendPost wraps the repository call in authRepository.apply,
 * runs it on a new thread and reports back on the main thread. The subscription is kept in
 * compositeDisposable, which detachView clears.
 */
package com.solroto.app.ui.upload;

import android.content.Context;
import android.net.Uri;

import com.solroto.app.common.utils.FireBaseUtil;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Creates a post. A picked image is first stored through FireBaseUtil, and the post then carries
 * the image's uuid.
 */
public class UploadPresenter extends BasePresenter<UploadContract.View> implements UploadContract.Presenter {

    /**
     * Holds every pending send; clear in detachView disposes them, and the container still accepts
     * new ones afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UniversityRepository universityRepository;
    private AuthRepository authRepository;

    /**
     * The context is not kept: FireBaseUtil reads the picked file by its uri.
     */
    @Inject
    public UploadPresenter(Context context, UniversityRepository universityRepository, AuthRepository authRepository) {
        this.universityRepository = universityRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void createPost(final long universityId, final boolean anonymous, String imageUri, final String text) {
        // Shown before either path; the screen dismisses it in showPostCreated or showException.
        getMvpView().showLoading();
        if (imageUri == null) {
            sendPost(universityId, anonymous, null, text);
            return;
        }
        // The uuid given to onSuccess goes into the post in place of the file.
        FireBaseUtil.upload(Uri.parse(imageUri), new FireBaseUtil.UploadCallback() {
            @Override
            public void onSuccess(String uuid) {
                sendPost(universityId, anonymous, uuid, text);
            }

            @Override
            public void onFailed(Exception e) {
                // An upload failure ends here, and no post is sent.
                getMvpView().showException(e);
            }
        });
    }

    /**
     * Shared by both paths of createPost; imageUuid is null for a text post and the uuid from
     * FireBaseUtil otherwise.
     */
    private void sendPost(long universityId, boolean anonymous, String imageUuid, String text) {
        // A text post has no image uuid, and Retrofit then leaves the field out.
        compositeDisposable.add(authRepository.apply(universityRepository.createPost(universityId, anonymous, imageUuid, text))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The screen finishes on the first answer, so any later onNext would find
                        // it closed.
                        getMvpView().showPostCreated();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapped because the view takes an Exception; for example, an HTTP error
                        // arrives as the cause.
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose, so compositeDisposable can take new sends if the presenter is
        // attached again.
        compositeDisposable.clear();
    }
}
