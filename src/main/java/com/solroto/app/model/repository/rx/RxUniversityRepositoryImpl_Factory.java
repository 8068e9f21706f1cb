/*
 * Builds RxUniversityRepositoryImpl instances from a provider of the university service. Each get
 * call asks the provider again and returns a new repository, with nothing cached in the factory;
 * create is equivalent to the constructor.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.services.UniversityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxUniversityRepositoryImpl_Factory implements Factory<RxUniversityRepositoryImpl> {
  private final Provider<UniversityService> universityServiceProvider;

  public RxUniversityRepositoryImpl_Factory(
      Provider<UniversityService> universityServiceProvider) {
    this.universityServiceProvider = universityServiceProvider;
  }

  @Override
  public RxUniversityRepositoryImpl get() {
    return new RxUniversityRepositoryImpl(
        universityServiceProvider.get());
  }

  public static Factory<RxUniversityRepositoryImpl> create(
      Provider<UniversityService> universityServiceProvider) {
    return new RxUniversityRepositoryImpl_Factory(universityServiceProvider);
  }
}
