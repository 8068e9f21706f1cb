/*
 * Retrofit calls for the signed-in user and for other users. Three methods each post one form
 * field to /api/v1/self, so a call sends only the setting it changes, and getMyProfile reads that
 * same path. The other calls search users, read a profile or its Instagram photos, register the
 * Instagram and notification tokens, and list or add a post's tagged users.
 */
package com.solroto.app.model.services;

import com.solroto.app.model.entities.InstagramImage;
import com.solroto.app.model.entities.TaggedUser;
import com.solroto.app.model.entities.User;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
  /**
   * The number travels as a long, so any leading zero is lost: a number typed as 0123 is sent as
   * 123.
   */
  @FormUrlEncoded
  @POST("/api/v1/self")
  Observable<ResponseBody> updateUserPhoneNumber(@Field("phone_number") long phoneNumber);

  @FormUrlEncoded
  @POST("/api/v1/self")
  Observable<ResponseBody> updateUserUniversity(@Field("university_id") long universityId);

  @FormUrlEncoded
  @POST("/api/v1/self")
  Observable<ResponseBody> updateUserCourse(@Field("course_id") long courseId);

  @GET("/api/v1/self")
  Observable<User> getMyProfile();

  @FormUrlEncoded
  @POST("/api/v1/self/link-instagram")
  Observable<ResponseBody> registerToken(@Field("instagram_token") String token);

  @GET("/api/v1/users/search")
  Observable<List<User>> searchUsers(@Query("query") String query);

  @GET("/api/v1/users/{id}")
  Observable<User> getUserProfile(@Path("id") long id);

  @GET("/api/v1/users/{id}/instagram-photos")
  Observable<List<InstagramImage>> getUserInstagramPhotos(@Path("id") long id);

  @PUT("/api/v1/users")
  Observable<Object> addUserUniversity(@Field("") String username,
                                       @Body String course);

  /**
   * Sends the OS name, device identifier and push token together, matching the fields authFacebook
   * sends at sign-in.
   */
  @FormUrlEncoded
  @POST("/api/v1/self/notification")
  Observable<ResponseBody> updateUserNotificationToken(@Field("os_name") String os,
                                                       @Field("identifier") String identifier,
                                                       @Field("notification_token") String notificationToken);

  /**
   * Lists a post's tagged users; tagUser posts a user_id to the same path to add one.
   */
  @GET("/api/v1/posts/{post_id}/tagged-users")
  Observable<List<TaggedUser>> taggedUsers(@Path("post_id") long postId);

  @FormUrlEncoded
  @POST("/api/v1/posts/{post_id}/tagged-users")
  Observable<ResponseBody> tagUser(@Path("post_id") long post,
                                   @Field("user_id") long userId);
}
