/*
 * Fills MentionSearchActivity's injected field. create wraps a provider, and injectMembers takes
 * one repository from it on each call and writes it into the activity's package-visible
 * userRepository field.
 */
package com.solroto.app.ui.mentionsearch;

import com.solroto.app.model.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the user repository field of the activity.
 */
public final class MentionSearchActivity_MembersInjector
    implements MembersInjector<MentionSearchActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MentionSearchActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MentionSearchActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MentionSearchActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MentionSearchActivity instance) {
    // get is asked on every injection, so whether activities share one repository depends on the
    // provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      MentionSearchActivity instance, UserRepository userRepository) {
    // A direct field write, which is why the activity's field cannot be private.
    instance.userRepository = userRepository;
  }
}
