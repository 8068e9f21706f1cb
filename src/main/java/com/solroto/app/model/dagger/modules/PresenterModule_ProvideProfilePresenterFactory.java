/*
 * Dagger Factory for ProfilePresenter, built from a UserRepository and an AuthRepository. get()
 * draws both from providers and delegates to PresenterModule.provideProfilePresenter, then checks
 * the result for null. The static proxy makes the same module call with arguments the caller has
 * already resolved, and it does no provider lookup.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.profile.ProfilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PresenterModule_ProvideProfilePresenterFactory(
      PresenterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The user repository is resolved before auth, matching the module's parameter order. Both
    // lookups repeat on every call.
    ProfilePresenter provided = module.provideProfilePresenter(userRepositoryProvider.get(), authRepositoryProvider.get());
    // This stops a null presenter from reaching an injection site; the failure shows up here
    // instead.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that wraps the same three arguments and returns them as the Factory type.
   */
  public static Factory<ProfilePresenter> create(
      PresenterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PresenterModule_ProvideProfilePresenterFactory(module, userRepositoryProvider, authRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideProfilePresenter(UserRepository, AuthRepository)}. */
  public static ProfilePresenter proxyProvideProfilePresenter(PresenterModule instance, UserRepository userRepository, AuthRepository authRepository) {
    // There is no null check on this path, unlike get(), so a null from the module passes straight
    // through.
    return instance.provideProfilePresenter(userRepository, authRepository);
  }
}
