/*
 * Builds SearchPresenter instances for injection, holding one provider for each constructor
 * argument and resolving both each time a presenter is requested.
 */
package com.solroto.app.ui.search;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public SearchPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each call constructs a new presenter, pulling the user repository before the auth repository
    // in constructor order.
    return new SearchPresenter(userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static Factory<SearchPresenter> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new SearchPresenter_Factory(userRepositoryProvider, authRepositoryProvider);
  }
}
