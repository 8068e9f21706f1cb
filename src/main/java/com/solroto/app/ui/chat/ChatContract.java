/*
 * Pairs the chat presenter's request for a channel's messages with view callbacks for the list and
 * for each sent message, before and after the reply.
 */
package com.solroto.app.ui.chat;

import com.solroto.app.model.entities.Message;
import com.solroto.app.ui.base.MvpView;

import java.util.List;

public interface ChatContract {
    interface Presenter {
        void listMessages(long channelId);
    }

    interface View extends MvpView {
        void showMessages(List<Message> messageList);
        void beforeMessageSent(Message message);
        void afterMessageSent(Message message);
    }
}
