/*
 * Dagger Factory for the AuthRepository binding. get() takes an AuthService and a HitOnDatabase
 * from its providers, passes them to RepositoryModule.provideAuthRepository, and throws if the
 * module returns null. The factory holds no instance, so it repeats the lookups and the module
 * call on every get().
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<HitOnDatabase> jsonDatabaseProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(
      RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.jsonDatabaseProvider = jsonDatabaseProvider;
  }

  @Override
  public AuthRepository get() {
    // The service is resolved before the database, following the module's parameter order.
    AuthRepository provided = module.provideAuthRepository(authServiceProvider.get(), jsonDatabaseProvider.get());
    // A null repository becomes an immediate NullPointerException instead of being injected into
    // presenters.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator with the same wiring as the constructor, exposed through the Factory interface.
   */
  public static Factory<AuthRepository> create(
      RepositoryModule module,
      Provider<AuthService> authServiceProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, authServiceProvider, jsonDatabaseProvider);
  }
}
