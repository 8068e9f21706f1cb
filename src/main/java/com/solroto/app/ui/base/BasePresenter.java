/*
 * Gives presenters a single view slot. attachView replaces any view held before, and detachView
 * drops it so the presenter no longer references that view.
 */
package com.solroto.app.ui.base;

/**
 * Keeps the view between attachView and detachView. getMvpView returns null while no view is
 * attached.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
