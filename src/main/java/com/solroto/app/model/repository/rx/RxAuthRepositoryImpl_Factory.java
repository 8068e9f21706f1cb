/*
 * Builds RxAuthRepositoryImpl instances from providers of the auth service and the database. The
 * factory keeps only the two providers. The static create method is equivalent to calling the
 * constructor.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.services.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxAuthRepositoryImpl_Factory implements Factory<RxAuthRepositoryImpl> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<HitOnDatabase> jsonDatabaseProvider;

  public RxAuthRepositoryImpl_Factory(
      Provider<AuthService> authServiceProvider, Provider<HitOnDatabase> jsonDatabaseProvider) {
    this.authServiceProvider = authServiceProvider;
    this.jsonDatabaseProvider = jsonDatabaseProvider;
  }

  @Override
  public RxAuthRepositoryImpl get() {
    // Each call asks both providers at that moment and builds a new repository; nothing is cached
    // here, so whether instances share dependencies depends on the providers' own scoping.
    return new RxAuthRepositoryImpl(
        authServiceProvider.get(), jsonDatabaseProvider.get());
  }

  public static Factory<RxAuthRepositoryImpl> create(
      Provider<AuthService> authServiceProvider, Provider<HitOnDatabase> jsonDatabaseProvider) {
    return new RxAuthRepositoryImpl_Factory(authServiceProvider, jsonDatabaseProvider);
  }
}
