/*
 * Builds RxCommentsRepositoryImpl instances from a provider of the comments service. The factory
 * holds only the provider; each get call reads it again and returns a new repository, and create
 * is equivalent to the constructor.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.services.CommentsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxCommentsRepositoryImpl_Factory implements Factory<RxCommentsRepositoryImpl> {
  private final Provider<CommentsService> commentsServiceProvider;

  public RxCommentsRepositoryImpl_Factory(Provider<CommentsService> commentsServiceProvider) {
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public RxCommentsRepositoryImpl get() {
    return new RxCommentsRepositoryImpl(
        commentsServiceProvider.get());
  }

  public static Factory<RxCommentsRepositoryImpl> create(
      Provider<CommentsService> commentsServiceProvider) {
    return new RxCommentsRepositoryImpl_Factory(commentsServiceProvider);
  }
}
