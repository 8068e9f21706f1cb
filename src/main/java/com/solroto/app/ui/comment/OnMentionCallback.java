/*
 * Called with the user picked from the mention suggestion list.
 */
package com.solroto.app.ui.comment;

import com.solroto.app.model.entities.User;

public interface OnMentionCallback {

    void onMention(User user);

}
