/*
 * Carries the user tapped in the mention search results to event bus subscribers, which read it
 * back with getUser.
 */
package com.solroto.app.ui.mentionsearch;

import com.solroto.app.model.entities.User;

public class SearchItemClickEvent {
    private User user;
    public SearchItemClickEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
