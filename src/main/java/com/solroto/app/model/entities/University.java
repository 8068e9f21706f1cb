/*
 * University read from Json, with id, full name, city and initials; Gson sets all fields and, with
 * no setters, they are only read afterwards.
 */
package com.solroto.app.model.entities;

import java.io.Serializable;

/**
 * University corresponding class, for Json deserialization
 */
public class University implements Serializable {

    private long id;

    private String name;

    private String city;

    /**
     * Short name, e.g. "USP".
     */
    private String initials;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getInitials() {
        return initials;
    }
}
