/*
 * Implements the chat repository by handing each call unchanged to the injected chat service and
 * returning the service's observable as is, with no caching, retry or error handling added.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.model.services.ChatService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RxChatServiceImpl implements ChatRepository {

    private ChatService chatService;

    @Inject
    public RxChatServiceImpl(ChatService chatService) {
        this.chatService = chatService;
    }

    @Override
    public Observable<List<Message>> listMessages(long chatId,int size) {
        // chatId and size are forwarded in the same order.
        return chatService.listMessages(chatId,size);
    }

    @Override
    public Observable<Message> sendMessage(ChatSendMessage message) {
        return chatService.sendMessage(message);
    }
}
