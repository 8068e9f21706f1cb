/*
 * Gson sets url from Json; being Serializable, it can be put in a bundle.
 */
package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * Instagram photo of a user, for Json deserialization
 */
public class InstagramImage implements Serializable {

    /**
     * Address of the photo file.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
