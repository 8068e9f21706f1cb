/*
 * Implements the comments repository by delegating to the injected comments service, with no
 * caching or error handling added.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.entities.Comment;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.model.services.CommentsService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class RxCommentsRepositoryImpl implements CommentsRepository {

    private CommentsService commentsService;

    @Inject
    public RxCommentsRepositoryImpl(CommentsService commentsService) {
        this.commentsService = commentsService;
    }

    @Override
    public Observable<List<Comment>> loadComments(long postId) {
        // Maps to the service's comments method.
        return commentsService.comments(postId);
    }

    @Override
    public Observable<Comment> sendComment(long postId, String comment, boolean anon) {
        // The arguments keep the same order.
        return commentsService.sendComment(postId, comment, anon);
    }

    @Override
    public Observable<String> deleteComment(long id) {
        // Maps to the service's delete method, which emits a String rather than a parsed entity.
        return commentsService.delete(id);
    }
}
