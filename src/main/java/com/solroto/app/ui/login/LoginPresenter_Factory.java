/*
 * Builds a new LoginPresenter on every get call, taking an AuthRepository and a HitOnDatabase from
 * the stored providers at that moment. Whether those are shared instances depends on the
 * providers. create is a static shorthand for the constructor.
 */
package com.solroto.app.ui.login;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  public LoginPresenter_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter(authRepositoryProvider.get(), hitOnDatabaseProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    return new LoginPresenter_Factory(authRepositoryProvider, hitOnDatabaseProvider);
  }
}
