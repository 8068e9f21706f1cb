/*
 * Dagger factory for UserService: it takes Retrofit from its provider and passes it to
 * ServicesModule.provideUserService, refusing a null result.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a UserService through ServicesModule.provideUserService, with Retrofit taken from its
 * provider.
 */
public final class ServicesModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ServicesModule module;

  /**
   * Read inside get(), so no Retrofit is built before a UserService is first asked for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideUserServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Every get() calls the module again, so reusing one UserService depends on how this factory
    // is wrapped.
    return Preconditions.checkNotNull(module.provideUserService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut for the constructor with the same two arguments.
   */
  public static Factory<UserService> create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideUserServiceFactory(module, retrofitProvider);
  }
}
