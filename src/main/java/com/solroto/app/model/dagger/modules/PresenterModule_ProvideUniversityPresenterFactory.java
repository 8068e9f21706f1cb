/*
 * Dagger Factory for UniversityPresenter. get() fetches a UniversityRepository and an
 * AuthRepository from the providers stored at construction, calls
 * PresenterModule.provideUniversityPresenter, and throws if the result is null. No presenter is
 * cached, so each call runs the module method again.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.universities.UniversityPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideUniversityPresenterFactory implements Factory<UniversityPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the UniversityRepository, which is resolved before auth on every get().
   */
  private final Provider<UniversityRepository> universityRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PresenterModule_ProvideUniversityPresenterFactory(
      PresenterModule module,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UniversityPresenter get() {
    // The argument order follows the module signature: university repository, then auth
    // repository.
    UniversityPresenter provided = module.provideUniversityPresenter(universityRepositoryProvider.get(), authRepositoryProvider.get());
    // A null module result is turned into a NullPointerException so that nothing null is injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator with the same wiring as the constructor.
   */
  public static Factory<UniversityPresenter> create(
      PresenterModule module,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PresenterModule_ProvideUniversityPresenterFactory(module, universityRepositoryProvider, authRepositoryProvider);
  }
}
