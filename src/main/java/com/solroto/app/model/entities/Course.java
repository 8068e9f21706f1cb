/*
 * Course with id and name, set by Gson and Serializable so it can be put in an intent or bundle.
 */
package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * Course corresponding class, for Json deserialization
 */
public class Course implements Serializable {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
