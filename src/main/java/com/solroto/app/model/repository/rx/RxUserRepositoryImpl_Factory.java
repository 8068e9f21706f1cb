/*
 * Builds RxUserRepositoryImpl instances from a provider of the user service. Each get call reads
 * the provider again and returns a new repository; create is equivalent to the constructor.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.services.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxUserRepositoryImpl_Factory implements Factory<RxUserRepositoryImpl> {
  private final Provider<UserService> userServiceProvider;

  public RxUserRepositoryImpl_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RxUserRepositoryImpl get() {
    return new RxUserRepositoryImpl(
        userServiceProvider.get());
  }

  public static Factory<RxUserRepositoryImpl> create(Provider<UserService> userServiceProvider) {
    return new RxUserRepositoryImpl_Factory(userServiceProvider);
  }
}
