/*
 * Assigns the universityRepository field of FeedDetailActivity from a Dagger provider. create and
 * the constructor only keep the provider, and injectMembers pulls one instance from it per call.
 */
package com.solroto.app.ui.feed.detail;

import com.solroto.app.model.repository.UniversityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the university repository field of the post screen.
 */
public final class FeedDetailActivity_MembersInjector implements MembersInjector<FeedDetailActivity> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  public FeedDetailActivity_MembersInjector(
      Provider<UniversityRepository> universityRepositoryProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
  }

  public static MembersInjector<FeedDetailActivity> create(
      Provider<UniversityRepository> universityRepositoryProvider) {
    return new FeedDetailActivity_MembersInjector(universityRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    injectUniversityRepository(instance, universityRepositoryProvider.get());
  }

  public static void injectUniversityRepository(
      FeedDetailActivity instance, UniversityRepository universityRepository) {
    // The static form lets a caller that already has a repository set the package-private field
    // without a provider.
    instance.universityRepository = universityRepository;
  }
}
