/*
 * Request body holding the chat id, sender id and text; Gson writes the first two under their
 * SerializedName keys and text under its own name.
 */
package com.solroto.app.model.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a chat send request, serialized to Json.
 */
public class ChatSendMessage {

    @SerializedName("chat_id")
    private long chatId;

    /**
     * Sender id as the app states it; the server takes the sender from the access token.
     */
    @SerializedName("user_id")
    private long userId;

    private String text;

    public ChatSendMessage(long chatId, long userId, String text) {
        this.chatId = chatId;
        this.userId = userId;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
