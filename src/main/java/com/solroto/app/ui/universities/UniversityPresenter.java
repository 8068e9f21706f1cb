/*
 * Drives the university list: loadUniversities shows loading, subscribes to the repository's list
 * wrapped by the auth repository's apply, and hands each emitted list to the view, hiding loading
 * on completion or error. deletePost runs a delete request the same way but reports only failures.
 * All subscriptions share one composite that detachView clears.
 */
package com.solroto.app.ui.universities;

import com.solroto.app.model.entities.University;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import javax.inject.Inject;

public class UniversityPresenter extends BasePresenter<UniversityListContract.UniversitiesView> implements UniversityListContract.Presenter {

    /**
     * Shared by load and delete; cleared on detach but usable again when the view is reattached.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UniversityRepository universityRepository;
    private AuthRepository authRepository;

    @Inject
    public UniversityPresenter(UniversityRepository universityRepository, AuthRepository authRepository) {
        this.universityRepository = universityRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void loadUniversities() {
        // The loading bar is shown before subscribing and hidden in onComplete or onError.
        getMvpView().showLoading();
        // Subscribed on a new thread and observed on the main thread, so the view calls happen on
        // the UI thread.
        compositeDisposable.add(authRepository.apply(universityRepository.loadUniversities())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<University>>() {
                    @Override
                    public void onNext(List<University> universities) {
                        // Called once per emitted list; loading stays visible until onComplete.
                        getMvpView().showSuccess(universities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden first so the bar does not stay visible after a
                        // failure; the throwable is wrapped to fit showException's Exception
                        // parameter.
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
    public void deletePost(long id) {
        // No loading indicator is shown and the response body is ignored; the view hears about
        // this request only if it fails.
        compositeDisposable.add(authRepository.apply(universityRepository.deletePost(id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }

    @Override
    public void attachView(UniversityListContract.UniversitiesView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels every pending load and delete, so their callbacks stop reaching the detached
        // view.
        compositeDisposable.clear();
    }
}
