/*
 * Retrofit calls for universities, courses and the posts in a university feed. Each method returns
 * an Observable that sends its request when subscribed and emits the parsed body, and ids go into
 * the {id} path segment. Calls whose result only matters for success return the raw ResponseBody.
 * reportPost and getPostComments wrap that body in Response so the status code and headers can be
 * read as well.
 */
package com.solroto.app.model.services;

import com.solroto.app.model.entities.Course;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.entities.University;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UniversityService {
  @GET("/api/v1/universities/")
  Observable<List<University>> getUniversities();

  @GET("/api/v1/courses/")
  Observable<List<Course>> getCourses();

  @GET("/api/v1/posts/{id}")
  Observable<Post> getPost(@Path("id") long id);

  /**
   * Paged feed: last_id and direction go in the query string to tell the server where to continue
   * from the given post.
   */
  @GET("/api/v1/universities/{id}/feed")
  Observable<List<Post>> universityPosts(@Path("id") long id,
                                         @Query("last_id") long lastId,
                                         @Query("direction") String direction,
                                         @Query("size") int size);

  /**
   * Same feed path, but only size is sent, with no last_id or direction.
   */
  @GET("/api/v1/universities/{id}/feed")
  Observable<List<Post>> universityPosts(@Path("id") long id,
                                         @Query("size") int size);

  @FormUrlEncoded
  @POST("/api/v1/posts/{id}/flag")
  Observable<Response<ResponseBody>> reportPost(@Path("id") long id,
                                                @Field("reason") String reason);

  @DELETE("/api/v1/posts/{id}")
  Observable<ResponseBody> deletePost(@Path("id") long id);

  @POST("/api/v1/posts/{id}/likes")
  Observable<ResponseBody> addLike(@Path("id") long id);

  /**
   * Each value goes out as its own multipart part, not as a url-encoded form field.
   */
  @Multipart
  @POST("/api/v1/universities/register")
  Observable<ResponseBody> registerForm(@Part("name") String name,
                                    @Part("city") String city,
                                    @Part("state") String state,
                                    @Part("initials") String initials);

  @GET("/api/v1/posts/{id}/comments")
  Observable<Response<ResponseBody>> getPostComments(@Path("id") long id);

  @FormUrlEncoded
  @POST("/api/v1/universities/{id}/posts")
  Observable<ResponseBody> createPost(@Path("id") long universityId,
                                      @Field("image_uuid") String imageUuid,
                                      @Field("text") String description,
                                      @Field("anonymous") boolean anonymous);

  /**
   * The username is part of the path, not the body; UserService.tagUser tags by user id through a
   * form field instead.
   */
  @POST("/api/v1/posts/{post_id}/tagged-users/{username}")
  Observable<ResponseBody> tagSomeone(@Path("post_id") long postId,
                                      @Path("username") String username);
}
