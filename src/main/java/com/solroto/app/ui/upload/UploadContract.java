/*
 * Lets UploadPresenter drive the screen through View: loading, success, and the showException that
 * View inherits from MvpView. The screen only calls createPost.
 */
package com.solroto.app.ui.upload;

import com.solroto.app.ui.base.MvpView;

/**
 * Contract between the post creation screen and its presenter.
 */
public interface UploadContract {
    interface View extends MvpView {
        void showLoading();

        void showPostCreated();
    }

    /**
     * Declares only the call the screen makes; attachView and detachView come from BasePresenter
     * in the implementation.
     */
    interface Presenter {
        /**
         * imageUri is the picked image, or null for a text post.
         */
        void createPost(long universityId, boolean anonymous, String imageUri, String text);
    }
}
