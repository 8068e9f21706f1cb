/*
 * Implements the auth repository over the injected auth service and adds a helper that lets any
 * observable try once more after an HTTP 401. apply attaches the handler built by
 * refreshTokenAndRetry to the given observable. Neither shown method touches the database field.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.common.exceptions.ExceptionStatusCode;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.User;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.services.AuthService;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class RxAuthRepositoryImpl implements AuthRepository {

    private AuthService authService;
    private HitOnDatabase jsonDatabase;

    @Inject
    public RxAuthRepositoryImpl(AuthService authService, HitOnDatabase jsonDatabase) {
        this.authService = authService;
        this.jsonDatabase = jsonDatabase;
    }

    @Override
    public Observable<User> loginFacebook(String token, String firebaseToken, String deviceUniqueId, String os) {
        // Passes the four values straight to the service in the same order; the returned
        // observable is not wrapped with apply here.
        return authService.authFacebook(token, firebaseToken, deviceUniqueId, os);
    }

    @Override
    public <T> Observable<T> apply(Observable<T> observable) {
        // The handler resumes with the original, unwrapped observable, so a 401 triggers one
        // resubscription only; if that second attempt also fails with 401, the error reaches the
        // subscriber. Resubscribing repeats whatever work the observable does on subscribe.
        return observable.onErrorResumeNext(refreshTokenAndRetry(observable));
    }

    @Override
    public <T> Function<Throwable, ? extends Observable<? extends T>> refreshTokenAndRetry(final Observable<T> toBeResumed) {
        return new Function<Throwable, Observable<? extends T>>() {
            @Override
            public Observable<? extends T> apply(Throwable throwable) throws Exception {
                if (ExceptionStatusCode.isHttp401Error(throwable)) {
                    // On a 401 the original request is subscribed to again.
                    return toBeResumed;
                } else {
                    // Errors other than a 401 are passed on unchanged, so the caller sees the same
                    // throwable.
                    return Observable.error(throwable);
                }
            }
        };
    }

}
