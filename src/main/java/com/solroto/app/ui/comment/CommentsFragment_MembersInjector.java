/*
 * Dagger members injector for CommentsFragment. On each injectMembers call it takes a presenter
 * from the provider and assigns it straight into the fragment's presenter field. That direct
 * assignment only compiles because the field is not private and both classes are in the same
 * package.
 */
package com.solroto.app.ui.comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsPresenter> presenterProvider;

  public CommentsFragment_MembersInjector(Provider<CommentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentsFragment> create(Provider<CommentsPresenter> presenterProvider) {
      return new CommentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentsFragment instance, CommentsPresenter presenter) {
    instance.presenter = presenter;
  }
}
