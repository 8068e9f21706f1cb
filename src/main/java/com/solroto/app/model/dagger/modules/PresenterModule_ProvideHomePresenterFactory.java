/*
 * Dagger Factory for HomePresenter, whose only dependency is HitOnDatabase. get() asks the
 * provider for the database, calls PresenterModule.provideHomePresenter and refuses a null result.
 * A static proxy makes the same module call for callers that already hold the database.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.ui.main.HomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final PresenterModule module;

  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  public PresenterModule_ProvideHomePresenterFactory(
      PresenterModule module, Provider<HitOnDatabase> hitOnDatabaseProvider) {
    this.module = module;
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  @Override
  public HomePresenter get() {
    // The database provider is consulted again on each call, and no presenter is kept here.
    HomePresenter provided = module.provideHomePresenter(hitOnDatabaseProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomePresenter> create(
      PresenterModule module, Provider<HitOnDatabase> hitOnDatabaseProvider) {
    return new PresenterModule_ProvideHomePresenterFactory(module, hitOnDatabaseProvider);
  }

  /** Proxies {@link PresenterModule#provideHomePresenter(HitOnDatabase)}. */
  public static HomePresenter proxyProvideHomePresenter(PresenterModule instance, HitOnDatabase hitOnDatabase) {
    // Unlike get(), this path skips the null check and returns whatever the module produces.
    return instance.provideHomePresenter(hitOnDatabase);
  }
}
