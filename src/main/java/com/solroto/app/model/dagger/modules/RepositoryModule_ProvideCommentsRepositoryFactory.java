/*
 * Hands out a CommentsRepository built by RepositoryModule.provideCommentsRepository from whatever
 * CommentsService the injected provider yields at call time. The module and provider are captured
 * in the constructor and never replaced.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.model.services.CommentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCommentsRepositoryFactory implements Factory<CommentsRepository> {
  private final RepositoryModule module;

  private final Provider<CommentsService> commentsServiceProvider;

  public RepositoryModule_ProvideCommentsRepositoryFactory(RepositoryModule module,
      Provider<CommentsService> commentsServiceProvider) {
    this.module = module;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public CommentsRepository get() {
    // The service is fetched first and the module called second on each invocation; a null from
    // the module is rejected with NullPointerException rather than injected.
    return Preconditions.checkNotNull(module.provideCommentsRepository(commentsServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsRepository> create(RepositoryModule module,
      Provider<CommentsService> commentsServiceProvider) {
    return new RepositoryModule_ProvideCommentsRepositoryFactory(module, commentsServiceProvider);
  }
}
