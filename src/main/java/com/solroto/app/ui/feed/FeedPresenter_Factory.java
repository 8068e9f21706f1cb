/*
 * Builds FeedPresenter instances for injection. Each get call pulls one UniversityRepository and
 * one AuthRepository from the stored providers and passes them to a new presenter, so every call
 * returns a new instance.
 */
package com.solroto.app.ui.feed;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public FeedPresenter_Factory(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public FeedPresenter get() {
    return new FeedPresenter(
        universityRepositoryProvider.get(), authRepositoryProvider.get());
  }

  /**
   * Only wraps the two providers; no repository is fetched until get runs.
   */
  public static Factory<FeedPresenter> create(
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new FeedPresenter_Factory(universityRepositoryProvider, authRepositoryProvider);
  }
}
