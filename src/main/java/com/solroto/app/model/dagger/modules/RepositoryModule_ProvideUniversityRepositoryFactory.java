/*
 * Creates UniversityRepository instances for injection by feeding the UniversityService supplied
 * through its provider into RepositoryModule.provideUniversityRepository. Both collaborators are
 * stored once in final fields, and get() combines them on each request.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.services.UniversityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUniversityRepositoryFactory implements Factory<UniversityRepository> {
  private final RepositoryModule module;

  private final Provider<UniversityService> universityServiceProvider;

  public RepositoryModule_ProvideUniversityRepositoryFactory(RepositoryModule module,
      Provider<UniversityService> universityServiceProvider) {
    this.module = module;
    this.universityServiceProvider = universityServiceProvider;
  }

  @Override
  public UniversityRepository get() {
    // No result is kept between calls, so this class does not by itself make callers share one
    // repository; a null return fails with NullPointerException.
    return Preconditions.checkNotNull(module.provideUniversityRepository(universityServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UniversityRepository> create(RepositoryModule module,
      Provider<UniversityService> universityServiceProvider) {
    return new RepositoryModule_ProvideUniversityRepositoryFactory(module, universityServiceProvider);
  }
}
