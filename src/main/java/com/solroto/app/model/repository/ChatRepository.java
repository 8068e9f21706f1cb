package com.solroto.app.model.repository;

import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;

import io.reactivex.Observable;

import java.util.List;

public interface ChatRepository {

    /**
     * size caps how many of the chat's messages the server returns.
     */
    Observable<List<Message>> listMessages(long chatId,int size);

    Observable<Message> sendMessage(final ChatSendMessage message);

}
