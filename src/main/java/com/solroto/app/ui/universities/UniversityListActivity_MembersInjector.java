/*
 * Assigns the two injected fields of a UniversityListActivity, its presenter and its database,
 * from providers held since construction. create is a static shortcut for the constructor, and the
 * two static inject methods let either field be set on its own.
 */
package com.solroto.app.ui.universities;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UniversityListActivity_MembersInjector
    implements MembersInjector<UniversityListActivity> {
  private final Provider<UniversityPresenter> universityPresenterProvider;

  private final Provider<HitOnDatabase> jsonDatabaseProvider;

  public UniversityListActivity_MembersInjector(
      Provider<UniversityPresenter> universityPresenterProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    this.universityPresenterProvider = universityPresenterProvider;
    this.jsonDatabaseProvider = jsonDatabaseProvider;
  }

  public static MembersInjector<UniversityListActivity> create(
      Provider<UniversityPresenter> universityPresenterProvider,
      Provider<HitOnDatabase> jsonDatabaseProvider) {
    return new UniversityListActivity_MembersInjector(
        universityPresenterProvider, jsonDatabaseProvider);
  }

  @Override
  public void injectMembers(UniversityListActivity instance) {
    // Presenter is assigned before database; each provider is asked for a value on every call, so
    // sharing depends on the providers.
    injectUniversityPresenter(instance, universityPresenterProvider.get());
    injectJsonDatabase(instance, jsonDatabaseProvider.get());
  }

  public static void injectUniversityPresenter(
      UniversityListActivity instance, UniversityPresenter universityPresenter) {
    // Works because the target field is package-private and this class shares its package.
    instance.universityPresenter = universityPresenter;
  }

  public static void injectJsonDatabase(
      UniversityListActivity instance, HitOnDatabase jsonDatabase) {
    instance.jsonDatabase = jsonDatabase;
  }
}
