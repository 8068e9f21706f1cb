package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * A tag of a user on a post, for Json deserialization
 */
public class TaggedUser implements Serializable {

    private long id;

    /**
     * The user who was tagged.
     */
    private User user;

    public long getId() {
        return id;
    }

    public User getUser() {
        return user;
    }
}
