/*
 * Chat message that both Gson and the device fill. Server messages arrive complete. Local
 * placeholders are built through the setters.
 */
package com.solroto.app.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Chat message corresponding class, for Json deserialization. Placeholders built on the device use
 * id -1 and put a status label in sentAt.
 */
public class Message implements Serializable {

    private long id;

    private String text;

    /**
     * For server messages this is the send time as text; for placeholders it holds the status
     * label, so it cannot be read as a time.
     */
    @SerializedName("sent_at")
    private String sentAt;

    /**
     * True when the user who asked sent the message.
     */
    private boolean mine;

    /**
     * Color resource for placeholders; 0 for messages from the server.
     */
    private int color;

    /**
     * No setter: only Gson fills it, so a placeholder built on the device has a null user.
     */
    private User user;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSentAt() {
        return sentAt;
    }

    public void setSentAt(String sentAt) {
        this.sentAt = sentAt;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public User getUser() {
        return user;
    }
}
