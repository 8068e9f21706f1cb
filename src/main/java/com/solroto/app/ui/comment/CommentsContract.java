/*
 * Declares the two sides of the comments screen. The view shows loading states, the comment list,
 * and sent or deleted comments. The presenter loads, sends and deletes a post's comments and reads
 * or sets the anonymous-posting flag.
 */
package com.solroto.app.ui.comment;

import com.solroto.app.model.entities.Comment;
import com.solroto.app.ui.base.MvpView;

import java.util.List;

public interface CommentsContract {

    interface View extends MvpView {

        void showLoading();

        void hideLoading();

        void showComments(List<Comment> commentList);

        void showCommentsEmpty();

        void showLoadingSendComment();

        void hideLoadingSendComment();

        /**
         * Receives the same id that was passed to deleteComment.
         */
        void showCommentDeleted(long id);

        void showCommentSent(Comment comment);

    }

    interface Presenter {

        void loadComments(long postId);

        void sendComment(long postId, String comment);

        void deleteComment(long id);

        boolean isAnnonymousOnComments();

        void makeAnnonymous(boolean b);

    }

}
