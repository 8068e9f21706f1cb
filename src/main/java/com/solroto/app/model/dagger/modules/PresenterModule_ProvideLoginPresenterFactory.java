/*
 * Dagger Factory that builds a LoginPresenter from an AuthRepository and a HitOnDatabase supplied
 * by providers. get() resolves both, auth first, passes them to
 * PresenterModule.provideLoginPresenter, and throws if the module yields null.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.ui.login.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the HitOnDatabase. The field is named after the module's jsonDatabase parameter.
   */
  private final Provider<HitOnDatabase> jsonDatabaseProvider;

  public PresenterModule_ProvideLoginPresenterFactory(
      PresenterModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.jsonDatabaseProvider = jsonDatabaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // No instance is stored here, so a second get() calls both providers and the module again.
    LoginPresenter provided = module.provideLoginPresenter(authRepositoryProvider.get(), jsonDatabaseProvider.get());
    // A null from a non-nullable provider method is treated as an error rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginPresenter> create(
      PresenterModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    return new PresenterModule_ProvideLoginPresenterFactory(module, authRepositoryProvider, jsonDatabaseProvider);
  }
}
