/*
 * Dagger Factory for SearchPresenter, wired exactly like the profile factory: a UserRepository and
 * an AuthRepository come from providers and go to PresenterModule.provideSearchPresenter. get()
 * repeats the lookups on each call and rejects null. The static proxy calls the module with
 * arguments supplied by the caller.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.search.SearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
  private final PresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PresenterModule_ProvideSearchPresenterFactory(
      PresenterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    // The user repository comes first and auth second. Swapping the order would fail to compile,
    // because the parameter types differ.
    SearchPresenter provided = module.provideSearchPresenter(userRepositoryProvider.get(), authRepositoryProvider.get());
    // A null presenter is reported here as a NullPointerException rather than handed to the
    // injecting class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<SearchPresenter> create(
      PresenterModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PresenterModule_ProvideSearchPresenterFactory(module, userRepositoryProvider, authRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideSearchPresenter(UserRepository, AuthRepository)}. */
  public static SearchPresenter proxyProvideSearchPresenter(PresenterModule instance, UserRepository userRepository, AuthRepository authRepository) {
    // This path bypasses both the providers and the null check that get() applies.
    return instance.provideSearchPresenter(userRepository, authRepository);
  }
}
