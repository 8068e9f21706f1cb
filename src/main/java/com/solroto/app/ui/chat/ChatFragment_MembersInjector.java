/*
 * Fills ChatFragment's two @Inject fields. create keeps one provider per field, and injectMembers
 * asks each provider for a value at call time and assigns it straight to the package-visible
 * field, database first and then presenter. The static inject methods do the same assignment
 * without an injector instance.
 */
package com.solroto.app.ui.chat;

import com.solroto.app.model.database.HitOnDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<HitOnDatabase> hitOnDatabaseProvider;

  private final Provider<ChatPresenter> chatPresenterProvider;

  public ChatFragment_MembersInjector(
      Provider<HitOnDatabase> hitOnDatabaseProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    this.hitOnDatabaseProvider = hitOnDatabaseProvider;
    this.chatPresenterProvider = chatPresenterProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<HitOnDatabase> hitOnDatabaseProvider,
      Provider<ChatPresenter> chatPresenterProvider) {
    return new ChatFragment_MembersInjector(hitOnDatabaseProvider, chatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // get is called again on every injection, so whether instances are shared depends on the
    // providers.
    injectHitOnDatabase(instance, hitOnDatabaseProvider.get());
    injectChatPresenter(instance, chatPresenterProvider.get());
  }

  public static void injectHitOnDatabase(ChatFragment instance, HitOnDatabase hitOnDatabase) {
    instance.hitOnDatabase = hitOnDatabase;
  }

  public static void injectChatPresenter(ChatFragment instance, ChatPresenter chatPresenter) {
    instance.chatPresenter = chatPresenter;
  }
}
