/*
 * Smallest view contract: the view receives failures through showException.
 */
package com.solroto.app.ui.base;

public interface MvpView {
    void showException(Exception exception);
}
