/*
 * Retrofit calls for a post's comments, with the id filling the {id} path segment. sendComment
 * posts the text and the anonymous flag as form fields and emits the returned Comment, comments
 * lists them, and delete removes one by comment id.
 */
package com.solroto.app.model.services;

import com.solroto.app.model.entities.Comment;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommentsService {

  @FormUrlEncoded
  @POST("/api/v1/posts/{id}/comments")
  Observable<Comment> sendComment(@Path("id") long postId,
                                  @Field("text") String text,
                                  @Field("anonymous") boolean anonymous);

  @GET("/api/v1/posts/{id}/comments")
  Observable<List<Comment>> comments(@Path("id") long postId);

  @DELETE("/api/v1/comments/{id}")
  Observable<String> delete(@Path("id") long commentId);
}
