/*
 * Builds HomePresenter for Dagger. Each get call takes a HitOnDatabase from the provider and
 * constructs a new presenter, so any sharing of instances depends on the provider and its
 * component. create only wraps a provider in a new factory.
 */
package com.solroto.app.ui.main;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  public HomePresenter_Factory(Provider<HitOnDatabase> hitOnDatabaseProvider) {  
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  @Override
  public HomePresenter get() {  
    return new HomePresenter(
        hitOnDatabaseProvider.get());
  }

  public static Factory<HomePresenter> create(
      Provider<HitOnDatabase> hitOnDatabaseProvider) {    return new HomePresenter_Factory(hitOnDatabaseProvider);
  }
}
