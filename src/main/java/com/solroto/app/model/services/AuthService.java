/*
 * Declares the Retrofit sign-in call: authFacebook posts the Facebook token, notification token,
 * device identifier and OS name as form fields, then emits the User the server returns.
 */
package com.solroto.app.model.services;

import com.solroto.app.model.entities.User;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthService {
  Observable<String> refreshToken(String header,
                                  String refreshToken);

  @FormUrlEncoded
  @POST("/api/v1/auth/facebook/")
  Observable<User> authFacebook(@Field("provider_token") String facebookToken,
                                @Field("notification_token") String notificationToken,
                                @Field("device_identifier") String deviceIdentifier,
                                @Field("os_name") String osName);
}
