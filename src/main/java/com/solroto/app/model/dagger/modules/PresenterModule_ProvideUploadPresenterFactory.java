/*
 * Dagger Factory for UploadPresenter, the only presenter factory here that needs a Context
 * alongside its UniversityRepository and AuthRepository. get() resolves the three providers in
 * that order, passes the values to PresenterModule.provideUploadPresenter, and rejects a null
 * result. The static proxy performs the same module call with values the caller already has. It
 * exists next to get() for callers that hold those values.
 */
package com.solroto.app.model.dagger.modules;

import android.content.Context;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.ui.upload.UploadPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideUploadPresenterFactory implements Factory<UploadPresenter> {
  private final PresenterModule module;

  /**
   * Supplies the Context; in ApplicationModule this binding is the context that module was
   * constructed with.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UniversityRepository> universityRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PresenterModule_ProvideUploadPresenterFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UploadPresenter get() {
    // The three providers are resolved in parameter order, Context first. A failure in any of them
    // stops the call before the module runs.
    UploadPresenter provided = module.provideUploadPresenter(contextProvider.get(), universityRepositoryProvider.get(), authRepositoryProvider.get());
    // A null presenter is rejected here, because the binding is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator taking the module and three providers, returned as the Factory type.
   */
  public static Factory<UploadPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PresenterModule_ProvideUploadPresenterFactory(module, contextProvider, universityRepositoryProvider, authRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideUploadPresenter(Context, UniversityRepository, AuthRepository)}. */
  public static UploadPresenter proxyProvideUploadPresenter(PresenterModule instance, Context context, UniversityRepository universityRepository, AuthRepository authRepository) {
    // This path makes no provider lookups and no null check; the module result is returned as is.
    return instance.provideUploadPresenter(context, universityRepository, authRepository);
  }
}
