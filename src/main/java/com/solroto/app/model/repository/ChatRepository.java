package com.solroto.app.model.repository;

import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;

import io.reactivex.Observable;

import java.util.List;

public interface ChatRepository {

    /**
     * page picks which slice of the chat's messages the server returns.
     */
    Observable<List<Message>> listMessages(long chatId,int page);

    Observable<Message> sendMessage(final ChatSendMessage message);

}
