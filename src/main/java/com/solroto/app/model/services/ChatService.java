/*
 * Retrofit calls for chats: sendMessage posts a ChatSendMessage as the JSON body and emits the
 * Message returned, and listMessages reads the chat whose id fills the path, passing size as a
 * query parameter.
 */
package com.solroto.app.model.services;

import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatService {
    @POST("/api/v1/chats/send")
    Observable<Message> sendMessage(@Body ChatSendMessage body);

    @GET("/api/v1/chats/{id}/messages")
    Observable<List<Message>> listMessages(@Path("id") long id,
                                           @Query("size") int size);
}
