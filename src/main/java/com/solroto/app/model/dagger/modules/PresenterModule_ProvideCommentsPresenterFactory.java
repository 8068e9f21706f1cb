/*
 * Dagger Factory that assembles a CommentsPresenter from three providers: the comments repository,
 * the auth repository and HitOnDatabase. get() resolves all three in that order and passes them to
 * PresenterModule.provideCommentsPresenter, then rejects a null result. Nothing is cached between
 * calls.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.ui.comment.CommentsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideCommentsPresenterFactory implements Factory<CommentsPresenter> {
  private final PresenterModule module;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  /**
   * Supplies the AuthRepository binding. The rxAuthenticator name only mirrors the module's
   * parameter name.
   */
  private final Provider<AuthRepository> rxAuthenticatorProvider;

  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  public PresenterModule_ProvideCommentsPresenterFactory(
      PresenterModule module,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AuthRepository> rxAuthenticatorProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    this.module = module;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.rxAuthenticatorProvider = rxAuthenticatorProvider;
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  @Override
  public CommentsPresenter get() {
    // The argument order must match provideCommentsPresenter's signature: repository, then auth,
    // then database.
    CommentsPresenter provided = module.provideCommentsPresenter(commentsRepositoryProvider.get(), rxAuthenticatorProvider.get(), hitOnDatabaseProvider.get());
    // A null presenter turns into an immediate NullPointerException at the point of injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator with the same wiring as the constructor, exposed through the Factory type.
   */
  public static Factory<CommentsPresenter> create(
      PresenterModule module,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<AuthRepository> rxAuthenticatorProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    return new PresenterModule_ProvideCommentsPresenterFactory(module, commentsRepositoryProvider, rxAuthenticatorProvider, hitOnDatabaseProvider);
  }
}
