/*
 * Supplies HomeActivity with a HomePresenter. create stores the provider, and every injectMembers
 * call takes one get from it, so the provider's scope decides whether recreated activities receive
 * the same presenter.
 */
package com.solroto.app.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeActivity's injected homePresenter from its provider.
 * The field is package-private, so this class in the same package can assign it.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
