/*
 * Defines the two sides of the feed screen. Presenter methods start loads or deletes keyed by
 * university and post ids. FeedView methods are the callbacks that return results, empty results,
 * loading state and delete outcomes.
 */
package com.solroto.app.ui.feed;

import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.model.entities.Post;
import com.solroto.app.ui.base.MvpView;

import java.util.List;

public class FeedContract {


  public interface FeedView extends MvpView {

    void showLoading();

    void hideLoading();

    void showSuccessPosts(List<Post> posts);

    void showSuccessOldPosts(List<Post> posts);

    void showSuccessLatestPosts(List<Post> posts);

    void showNoDataFound(NoDataFoundException ex);

    void showPostDeleted(long postId);

    void showPostDeletedError();
  }

  public interface Presenter {
    void deleteUniversityPost(long postId);

    void loadPosts(long universityId);

    void loadLatestPosts(long universityId, long postReferenceId);

    void loadOldPosts(long universityId, long postReferenceId);
  }
}
