/*
 * Supplies LoginActivity with a LoginPresenter. The provider is stored when create builds the
 * injector, and each injectMembers call takes a fresh get from it, so whether activities share one
 * presenter depends on the provider's scope.
 */
package com.solroto.app.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's injected loginPresenter from its provider.
 * The field is package-private, so this class in the same package can assign it.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }
}
