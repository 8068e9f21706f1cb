/*
 * Delivers UniversityService clients on request: the Retrofit provider and ServicesModule kept in
 * final fields are combined in get() through provideUniversityService. The static create() builds
 * the factory from the same two arguments.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.UniversityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideUniversityServiceFactory implements Factory<UniversityService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideUniversityServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UniversityService get() {
    // Repeated calls do not share a result through this class; a null client fails immediately
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideUniversityService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UniversityService> create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideUniversityServiceFactory(module, retrofitProvider);
  }
}
