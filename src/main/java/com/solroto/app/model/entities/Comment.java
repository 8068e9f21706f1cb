/*
 * Comment read from Json; Gson sets every field and there are no setters, so a comment stays as
 * the server sent it.
 */
package com.solroto.app.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Comment corresponding class, for Json deserialization
 */
public class Comment implements Serializable {

    private long id;

    private String text;

    private boolean anonymous;

    /**
     * True when the user who asked wrote the comment.
     */
    private boolean mine;

    /**
     * Ready display text from the server; the app does no date math on it.
     */
    @SerializedName("time_ago")
    private String timeAgo;

    /**
     * Null when the comment is anonymous.
     */
    private User user;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isMine() {
        return mine;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public User getUser() {
        return user;
    }
}
