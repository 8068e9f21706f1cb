/*
 * Lets a presenter take a view of type V through attachView and drop it through detachView.
 */
package com.solroto.app.ui.base;

public interface Presenter<V> {
        void attachView(V mvpView);
        void detachView();
}
