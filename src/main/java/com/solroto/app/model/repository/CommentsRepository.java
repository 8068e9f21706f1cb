/*
 * Declares loading, sending and deleting a post's comments as observables; anon flags a sent
 * comment as anonymous.
 */
package com.solroto.app.model.repository;

import com.solroto.app.model.entities.Comment;

import io.reactivex.Observable;

import java.util.List;

public interface CommentsRepository {

    Observable<List<Comment>> loadComments(long postId);

    Observable<Comment> sendComment(long postId, String comment, boolean anon);

    Observable<String> deleteComment(long id);
}
