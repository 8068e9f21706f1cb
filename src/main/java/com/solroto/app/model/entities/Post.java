/*
 * Post read from Json, with nested Counters and two User references. setLiked and
 * Counters.setLikes are the only setters, so a screen can change the like state locally without
 * reloading the post.
 */
package com.solroto.app.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Post corresponding class, for Json deserialization. mine and liked are computed by the server
 * for the user who asked.
 */
public class Post implements Serializable {

    private long id;

    private String text;

    /**
     * File id of the post's image in storage; null for a text-only post.
     */
    @SerializedName("image_uuid")
    private String uuid;

    private boolean anonymous;

    private boolean mine;

    private boolean liked;

    /**
     * Gson leaves this null if the Json has no counters object.
     */
    private Counters counters;

    @SerializedName("time_ago")
    private String timeAgo;

    /**
     * Null when the post is anonymous.
     */
    private User user;

    /**
     * The most relevant user tagged on the post, or null when nobody was tagged.
     */
    @SerializedName("top_tagged_user")
    private User userTagged;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * The uuid here is what FireBaseUtil.getFile resolves to a download URI.
     */
    public String getUUID() {
        return uuid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Changing liked does not touch the like count; callers update Counters themselves.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public Counters getCounters() {
        return counters;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public User getUser() {
        return user;
    }

    public User getUserTagged() {
        return userTagged;
    }

    /**
     * Number of likes and comments of a post.
     */
    public static class Counters implements Serializable {

        private int likes;

        private int comments;

        public int getLikes() {
            return likes;
        }

        /**
         * Example: liking a post that has 4 likes takes setLiked(true) and setLikes(5) as two
         * separate calls.
         */
        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getComments() {
            return comments;
        }
    }
}
