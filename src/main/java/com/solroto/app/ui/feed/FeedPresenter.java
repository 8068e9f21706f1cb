/*
 * Runs the feed's network work for a FeedView. Each operation shows loading, wraps a repository
 * observable with authRepository.apply, subscribes on a new thread and delivers results on the
 * Android main thread. Loads ask for five posts. The first page needs only a university id, while
 * the other loads also pass a reference post id with AFTER or BEFORE. Every subscription goes into
 * one CompositeDisposable, which detachView clears, and an empty list is reported as
 * NoDataFoundException rather than as success.
 */
package com.solroto.app.ui.feed;

import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class FeedPresenter extends BasePresenter<FeedContract.FeedView> implements FeedContract.Presenter {

    /**
     * Direction markers sent with the reference id: loadLatestPosts passes AFTER and loadOldPosts
     * passes BEFORE.
     */
    public static final String AFTER = "AFTER";
    public static final String BEFORE = "BEFORE";
    /**
     * Page size used by all three load methods.
     */
    public static final int MAX_SIZE_PER_UNIVERSITY = 5;
    private UniversityRepository universityRepository;
    private AuthRepository authRepository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public FeedPresenter(UniversityRepository universityRepository, AuthRepository authRepository) {
        this.universityRepository = universityRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose, so the loads of a view attached later still run.
        compositeDisposable.clear();
    }

    @Override
    public void loadPosts(long universityId) {
        // getMvpView is used without a null check, so every operation must be started while a view
        // is attached.
        getMvpView().showLoading();
        // newThread starts a fresh thread for each subscription, and observeOn moves every
        // callback to the main thread, where the view may be touched.
        compositeDisposable.add(authRepository.apply(universityRepository.loadUniversityPosts(universityId, MAX_SIZE_PER_UNIVERSITY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Post>>() {
                    @Override
                    public void onNext(List<Post> posts) {
                        // An empty page goes to showNoDataFound instead of showSuccessPosts.
                        // Loading is hidden later in onComplete in both branches.
                        if (posts.isEmpty()) {
                            getMvpView().showNoDataFound(new NoDataFoundException());
                        } else {
                            getMvpView().showSuccessPosts(posts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete exclude each other, so each one hides loading
                        // itself. The cause is wrapped in a plain Exception for showException.
                        getMvpView().hideLoading();
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void loadLatestPosts(long universityId, long postReferenceId) {
        getMvpView().showLoading();
        // With the first shown post's id, say 120, the request carries 120, AFTER and 5, and a
        // non-empty answer is prepended through showSuccessLatestPosts.
        compositeDisposable.add(authRepository.apply(universityRepository.loadUniversityPosts(universityId, postReferenceId, AFTER, MAX_SIZE_PER_UNIVERSITY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Post>>() {

                    @Override
                    public void onNext(List<Post> posts) {
                        if (posts.isEmpty()) {
                            getMvpView().showNoDataFound(new NoDataFoundException());
                        } else {
                            getMvpView().showSuccessLatestPosts(posts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void loadOldPosts(long universityId, long postReferenceId) {
        getMvpView().showLoading();
        // Mirrors loadLatestPosts with the last shown post's id and BEFORE; a non-empty answer is
        // appended through showSuccessOldPosts.
        compositeDisposable.add(authRepository.apply(universityRepository.loadUniversityPosts(universityId, postReferenceId, BEFORE, MAX_SIZE_PER_UNIVERSITY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Post>>() {
                    @Override
                    public void onNext(List<Post> posts) {
                        if (posts.isEmpty()) {
                            getMvpView().showNoDataFound(new NoDataFoundException());
                        } else {
                            getMvpView().showSuccessOldPosts(posts);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void deleteUniversityPost(final long postId) {
        getMvpView().showLoading();
        compositeDisposable.add(authRepository.apply(universityRepository.deletePost(postId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The response body is not read: any emitted item counts as success, and
                        // the fragment removes the post locally instead of reloading.
                        getMvpView().showPostDeleted(postId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        // A failed delete gets its own view message rather than going through
                        // showException.
                        getMvpView().showPostDeletedError();
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }
                }));
    }
}
