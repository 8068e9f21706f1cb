/*
 * Fills a FeedFragment's presenter and database fields from two providers. injectMembers fetches
 * one value from each provider per call and assigns them in that order. The static helpers let
 * either field be set on its own.
 */
package com.solroto.app.ui.feed;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedPresenter> feedPresenterProvider;

  private final Provider<HitOnDatabase> databaseProvider;

  public FeedFragment_MembersInjector(
      Provider<FeedPresenter> feedPresenterProvider, Provider<HitOnDatabase> databaseProvider) {
    this.feedPresenterProvider = feedPresenterProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedPresenter> feedPresenterProvider, Provider<HitOnDatabase> databaseProvider) {
    return new FeedFragment_MembersInjector(feedPresenterProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // how that provider is scoped.
    injectFeedPresenter(instance, feedPresenterProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectFeedPresenter(FeedFragment instance, FeedPresenter feedPresenter) {
    instance.feedPresenter = feedPresenter;
  }

  public static void injectDatabase(FeedFragment instance, HitOnDatabase database) {
    instance.database = database;
  }
}
