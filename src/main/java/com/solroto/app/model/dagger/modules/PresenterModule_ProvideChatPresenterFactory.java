/*
 * Dagger Factory that makes a ChatPresenter by fetching a ChatRepository and an AuthRepository
 * from its providers and passing them to PresenterModule.provideChatPresenter. The module and
 * providers are fixed at construction, and every get() repeats both lookups and the module call.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.ui.chat.ChatPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterModule_ProvideChatPresenterFactory implements Factory<ChatPresenter> {
  private final PresenterModule module;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public PresenterModule_ProvideChatPresenterFactory(
      PresenterModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChatPresenter get() {
    // Both providers are queried on every call. Whether they return shared instances is decided by
    // those providers, not here.
    ChatPresenter provided = module.provideChatPresenter(chatRepositoryProvider.get(), authRepositoryProvider.get());
    // This guards against the module returning null for a binding that is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator with the same wiring as the constructor, returned as the Factory interface.
   */
  public static Factory<ChatPresenter> create(
      PresenterModule module,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new PresenterModule_ProvideChatPresenterFactory(module, chatRepositoryProvider, authRepositoryProvider);
  }
}
