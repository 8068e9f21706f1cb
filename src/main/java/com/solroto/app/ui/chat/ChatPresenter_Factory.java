/*
 * Builds ChatPresenter instances for injection. Each get call asks the two providers for a
 * ChatRepository and an AuthRepository and calls the constructor, so every call returns a new
 * presenter with its own CompositeDisposable.
 */
package com.solroto.app.ui.chat;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ChatPresenter_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChatPresenter get() {
    return new ChatPresenter(chatRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static Factory<ChatPresenter> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChatPresenter_Factory(chatRepositoryProvider, authRepositoryProvider);
  }
}
