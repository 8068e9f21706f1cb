/*
 * Fills UploadActivity's two injected fields. create keeps one provider per field, and
 * injectMembers asks each provider once per call, presenter first and then database, writing
 * straight into the activity's package-visible fields.
 */
package com.solroto.app.ui.upload;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter and database fields of the activity.
 */
public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  private final Provider<UploadPresenter> uploadPresenterProvider;

  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  /**
   * Providers are only stored here; nothing is built until injectMembers calls get.
   */
  public UploadActivity_MembersInjector(
      Provider<UploadPresenter> uploadPresenterProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    this.uploadPresenterProvider = uploadPresenterProvider;
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
  }

  public static MembersInjector<UploadActivity> create(
      Provider<UploadPresenter> uploadPresenterProvider,
      Provider<HitOnDatabase> hitOnDatabaseProvider) {
    return new UploadActivity_MembersInjector(uploadPresenterProvider, hitOnDatabaseProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    // Each call asks the provider again, so a second injection could hand the activity a different
    // presenter, depending on the binding's scope.
    injectUploadPresenter(instance, uploadPresenterProvider.get());
    injectHitOnDatabase(instance, hitOnDatabaseProvider.get());
  }

  public static void injectUploadPresenter(UploadActivity instance, UploadPresenter uploadPresenter) {
    instance.uploadPresenter = uploadPresenter;
  }

  /**
   * A direct field write, which is why UploadActivity's hitOnDatabase field is not private.
   */
  public static void injectHitOnDatabase(UploadActivity instance, HitOnDatabase hitOnDatabase) {
    instance.hitOnDatabase = hitOnDatabase;
  }
}
