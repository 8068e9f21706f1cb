/*
 * Fills the three @Inject fields of EditProfileActivity from Dagger providers. The constructor, or
 * create, only stores the providers. injectMembers asks each one for an instance at injection
 * time, so the providers' scoping decides whether the activity gets shared objects or fresh ones.
 * The static inject methods make the same assignments with instances already in hand; they write
 * package-private fields, which is why this class sits in the activity's package.
 */
package com.solroto.app.ui.editprofile;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the database and repository fields of the activity.
 */
public final class EditProfileActivity_MembersInjector
    implements MembersInjector<EditProfileActivity> {
  /**
   * Held unresolved until injectMembers runs.
   */
  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  private final Provider<UniversityRepository> universityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EditProfileActivity_MembersInjector(
      Provider<HitOnDatabase> hitOnDatabaseProvider,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
    this.universityRepositoryProvider = universityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<HitOnDatabase> hitOnDatabaseProvider,
      Provider<UniversityRepository> universityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EditProfileActivity_MembersInjector(
        hitOnDatabaseProvider, universityRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Each get runs on every injectMembers call, so a provider without a scope hands a new object
    // to each activity instance.
    injectHitOnDatabase(instance, hitOnDatabaseProvider.get());
    injectUniversityRepository(instance, universityRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectHitOnDatabase(
      EditProfileActivity instance, HitOnDatabase hitOnDatabase) {
    instance.hitOnDatabase = hitOnDatabase;
  }

  public static void injectUniversityRepository(
      EditProfileActivity instance, UniversityRepository universityRepository) {
    instance.universityRepository = universityRepository;
  }

  public static void injectUserRepository(
      EditProfileActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
