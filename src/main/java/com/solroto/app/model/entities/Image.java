package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * Image corresponding class, for Json deserialization
 */
public class Image implements Serializable{

    /**
     * Indicates if its an external link.
     */
    private boolean external;

    /**
     * Link.
     */
    private String link;

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    /**
     * Null until set or filled from input; external likewise stays false by default.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
