/*
 * Wraps one tagged user from Json; Gson fills the single field, which has no setter.
 */
package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * A tag of a user on a post, for Json deserialization
 */
public class TaggedUser implements Serializable {

    /**
     * The user who was tagged.
     */
    private User user;

    public User getUser() {
        return user;
    }
}
