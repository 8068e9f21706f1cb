/*
 * Assigns FormActivity's universityRepository from a Dagger provider. The provider is kept at
 * construction, and injectMembers takes one instance from it on each call.
 */
package com.solroto.app.ui.forms;

import com.solroto.app.model.repository.UniversityRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the university repository field of the activity.
 */
public final class FormActivity_MembersInjector implements MembersInjector<FormActivity> {
  private final Provider<UniversityRepository> universityRepositoryProvider;

  public FormActivity_MembersInjector(Provider<UniversityRepository> universityRepositoryProvider) {
    this.universityRepositoryProvider = universityRepositoryProvider;
  }

  public static MembersInjector<FormActivity> create(
      Provider<UniversityRepository> universityRepositoryProvider) {
    return new FormActivity_MembersInjector(universityRepositoryProvider);
  }

  @Override
  public void injectMembers(FormActivity instance) {
    injectUniversityRepository(instance, universityRepositoryProvider.get());
  }

  public static void injectUniversityRepository(
      FormActivity instance, UniversityRepository universityRepository) {
    // A direct write to a package-private field, possible only from within the activity's package.
    instance.universityRepository = universityRepository;
  }
}
