/*
 * Holds the type of a push message; only Json parsing sets the private field, which has no setter.
 */
package com.solroto.app.common.gcm;

/**
 * Push notification payload, parsed from the Json body of a Firebase notification.
 */
public class Notification {

    /**
     * Kind of the notification; shown as its title.
     */
    private String type;

    public String getType() {
        return type;
    }
}
