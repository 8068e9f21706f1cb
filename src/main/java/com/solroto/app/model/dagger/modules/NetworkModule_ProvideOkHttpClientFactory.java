/*
 * Dagger Factory for the OkHttpClient binding, which NetworkModule builds from a HitOnDatabase.
 * Each get() asks jsonDatabaseProvider for the database and then calls the module method again.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HitOnDatabase> jsonDatabaseProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<HitOnDatabase> jsonDatabaseProvider) {
    this.module = module;
    this.jsonDatabaseProvider = jsonDatabaseProvider;
  }

  @Override
  public OkHttpClient get() {
    // The database is resolved first, so any failure while obtaining HitOnDatabase surfaces here
    // before the module is called.
    OkHttpClient provided = module.provideOkHttpClient(jsonDatabaseProvider.get());
    // A null client becomes a NullPointerException instead of reaching an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<HitOnDatabase> jsonDatabaseProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, jsonDatabaseProvider);
  }
}
