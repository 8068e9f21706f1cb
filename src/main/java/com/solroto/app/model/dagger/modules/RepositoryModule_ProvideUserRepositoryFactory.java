/*
 * Resolves a UserRepository by asking the UserService provider for a service and giving it to
 * RepositoryModule.provideUserRepository. create() is a static shorthand for the constructor,
 * taking the same module and provider.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.model.services.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserService> userServiceProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserRepository get() {
    // A null repository from the module stops here with NullPointerException and this message
    // instead of being injected.
    return Preconditions.checkNotNull(module.provideUserRepository(userServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(RepositoryModule module,
      Provider<UserService> userServiceProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, userServiceProvider);
  }
}
