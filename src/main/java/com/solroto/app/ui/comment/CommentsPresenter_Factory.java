/*
 * Dagger factory for CommentsPresenter. Each get() pulls the comments repository, auth repository
 * and database from their providers and passes them to the @Inject constructor. The static create
 * method builds the factory from those three providers.
 */
package com.solroto.app.ui.comment;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.CommentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  public CommentsPresenter_Factory(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  /**
   * The arguments follow the constructor's parameter order (comments repository, auth repository,
   * database), and each provider is queried on every call.
   */
  @Override
  public CommentsPresenter get() {
    return new CommentsPresenter(
        commentsRepositoryProvider.get(), authRepositoryProvider.get(), hitOnDatabaseProvider.get());
  }

  public static Factory<CommentsPresenter> create(
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    return new CommentsPresenter_Factory(
        commentsRepositoryProvider, authRepositoryProvider, hitOnDatabaseProvider);
  }
}
