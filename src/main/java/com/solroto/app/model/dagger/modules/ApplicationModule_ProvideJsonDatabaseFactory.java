/*
 * Dagger Factory for the HitOnDatabase binding. get() pulls a SharedPreferences and a Gson from
 * its providers and passes them to ApplicationModule.provideJsonDatabase. The factory keeps no
 * instance of its own, so each get() calls the module method again.
 */
package com.solroto.app.model.dagger.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solroto.app.model.database.HitOnDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideJsonDatabaseFactory implements Factory<HitOnDatabase> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideJsonDatabaseFactory(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HitOnDatabase get() {
    // Providers are resolved in parameter order, SharedPreferences before Gson, and both are
    // resolved before the module method runs.
    HitOnDatabase provided = module.provideJsonDatabase(sharedPreferencesProvider.get(), gsonProvider.get());
    // A null from the module is rejected here, so consumers never receive null for this
    // non-nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HitOnDatabase> create(
      ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideJsonDatabaseFactory(module, sharedPreferencesProvider, gsonProvider);
  }
}
