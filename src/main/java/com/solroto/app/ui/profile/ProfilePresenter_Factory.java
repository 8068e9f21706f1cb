/*
 * Builds ProfilePresenter instances for dependency injection. Each get() call takes a
 * UserRepository and an AuthRepository from their providers and passes them to the presenter's
 * constructor.
 */
package com.solroto.app.ui.profile;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ProfilePresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // A new presenter is built on every call, so any sharing of presenters has to come from how
    // the caller scopes this factory.
    return new ProfilePresenter(
        userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static Factory<ProfilePresenter> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ProfilePresenter_Factory(userRepositoryProvider, authRepositoryProvider);
  }
}
