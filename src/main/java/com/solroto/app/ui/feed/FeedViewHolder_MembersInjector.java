/*
 * Assigns the universityRepository field of FeedViewHolder from a Dagger provider. The provider is
 * stored at construction and queried on each injectMembers call, so each holder gets whatever
 * instance the provider supplies at that moment.
 */
package com.solroto.app.ui.feed;

import com.solroto.app.model.repository.UniversityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the university repository field of the view holder.
 */
public final class FeedViewHolder_MembersInjector implements MembersInjector<FeedViewHolder> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  public FeedViewHolder_MembersInjector(
      Provider<UniversityRepository> universityRepositoryProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
  }

  public static MembersInjector<FeedViewHolder> create(
      Provider<UniversityRepository> universityRepositoryProvider) {
    return new FeedViewHolder_MembersInjector(universityRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedViewHolder instance) {
    injectUniversityRepository(instance, universityRepositoryProvider.get());
  }

  public static void injectUniversityRepository(
      FeedViewHolder instance, UniversityRepository universityRepository) {
    // A direct write to a package-private field, which works only because this class shares the
    // holder's package.
    instance.universityRepository = universityRepository;
  }
}
