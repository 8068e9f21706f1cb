/*
 * Carries one User together with a list of InstagramImage objects as a single value. The
 * constructor and setters store the given references as they are, and the getters return those
 * same references.
 */
package com.solroto.app.model.entities;

import java.util.List;

/**
 * Corresponding class for Users + photos
 */
public class UserAndPhotos {

    public UserAndPhotos(User user, List<InstagramImage> instagramImages) {
        this.user = user;
        this.instagramImages = instagramImages;
    }

    User user;
    List<InstagramImage> instagramImages;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<InstagramImage> getInstagramImages() {
        return instagramImages;
    }

    public void setInstagramImages(List<InstagramImage> instagramImages) {
        this.instagramImages = instagramImages;
    }
}
