/*
 * Wraps an RxJava Observable. request() calls the start hook, subscribes the work on a new thread,
 * moves events to the main thread and turns each event into a callback call. The returned
 * Disposable is the only handle on the subscription.
 */
package com.solroto.app.common.retrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and reports it to a RequestCallback on the main thread.
 */
public class RequestManager {

    /**
     * onStartRequest runs at once on the calling thread; the others on the main thread.
     * onCompleteRequest follows both the last onSuccessRequest and onErrorRequest.
     */
    public interface RequestCallback<T> {
        void onStartRequest();

        /**
         * Called once per emitted item, so an observable of several items calls it several times
         * before completion.
         */
        void onSuccessRequest(T result);

        void onErrorRequest(Error error);

        void onCompleteRequest();
    }

    /**
     * Subscribes to the observable; dispose the result to drop a request whose screen is gone.
     */
    public static <T> Disposable request(Observable<T> observable, final RequestCallback<T> callback) {
        // Runs synchronously before subscribing, so a screen can show progress before any work
        // starts.
        callback.onStartRequest();
        // Schedulers.newThread starts a fresh thread for every request rather than reusing a pool.
        return observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T result) {
                        callback.onSuccessRequest(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx sends either onError or onComplete, never both, so calling
                        // onCompleteRequest here keeps the final callback on both paths.
                        callback.onErrorRequest(new Error(e));
                        callback.onCompleteRequest();
                    }

                    @Override
                    public void onComplete() {
                        callback.onCompleteRequest();
                    }
                });
    }
}
