/*
 * Supplies UniversityPresenter instances to injection, keeping a provider for the university
 * repository and one for the auth repository and resolving both on each request.
 */
package com.solroto.app.ui.universities;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversityPresenter_Factory implements Factory<UniversityPresenter> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public UniversityPresenter_Factory(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UniversityPresenter get() {
    // Every call builds a fresh presenter; arguments are pulled in constructor order, university
    // repository first.
    return new UniversityPresenter(universityRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static Factory<UniversityPresenter> create(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Static shortcut for the constructor with the same two providers.
    return new UniversityPresenter_Factory(universityRepositoryProvider, authRepositoryProvider);
  }
}
