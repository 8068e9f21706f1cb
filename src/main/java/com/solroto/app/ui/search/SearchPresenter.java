/*
 * Turns query text into asynchronous user searches: a non-empty query shows loading and subscribes
 * to the user repository's search, wrapped by the auth repository's apply, and results or errors
 * are passed back to the attached view. Every subscription is kept in one composite so detaching
 * the view cancels them all.
 */
package com.solroto.app.ui.search;

import com.solroto.app.model.entities.User;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Holds the in-flight searches; after detachView clears it, it still accepts new ones.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private UserRepository userRepository;
    private AuthRepository authRepository;

    @Inject
    public SearchPresenter(UserRepository userRepository, AuthRepository authRepository) {
        this.userRepository = userRepository;
        this.authRepository = authRepository;
    }

    @Override
    public void search(String s) {
        // The query must be non-null; an empty string clears the list without a request or loading
        // indicator.
        if(s.length() == 0){
            getMvpView().showSearchEmpty();
        }else{
            getMvpView().showLoading();
            // Work is subscribed on a new thread and callbacks arrive on the main thread, whatever
            // the order of the two operators.
            compositeDisposable.add(authRepository.apply(userRepository.searchUsers(s))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribeWith(new DisposableObserver<List<User>>() {
                        @Override
                        public void onNext(List<User> users) {
                            // An empty result is shown the same way as an empty query: the adapter
                            // is cleared.
                            if(users.size() == 0){
                                getMvpView().showSearchEmpty();
                            }else{
                                getMvpView().showSearch(users);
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
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose, so a view attached later can search again.
        compositeDisposable.clear();
    }
}
