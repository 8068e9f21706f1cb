package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * Instagram photo of a user, for Json deserialization
 */
public class InstagramImage implements Serializable {

    private String id;

    /**
     * Address of the photo file.
     */
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
