/*
 * Declares Facebook sign-in as an observable of the user, plus two generic methods that wrap any
 * observable with an error handler built from that same observable.
 */
package com.solroto.app.model.repository;

import com.solroto.app.model.entities.User;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public interface AuthRepository {
    Observable<User> loginFacebook(String token, String firebaseToken, String deviceUniqueId, String os);

    <T> Observable<T> apply(Observable<T> observable);

    <T> Function<Throwable, ? extends Observable<? extends T>> refreshTokenAndRetry(final Observable<T> toBeResumed);
}
