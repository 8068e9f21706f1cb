/*
 * Yields an AuthService for injection by fetching Retrofit from its provider and passing it to
 * ServicesModule.provideAuthService, which builds the client.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideAuthServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    // This class holds no instance, so each get() reaches the module again; a null client throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.provideAuthService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthService> create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }
}
