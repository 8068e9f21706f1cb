/*
 * Supplies a ChatRepository to the dependency graph: get() takes the current ChatService from its
 * provider, passes it to RepositoryModule.provideChatRepository and returns the result. The static
 * create() method just wraps the constructor.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.model.services.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRepositoryFactory implements Factory<ChatRepository> {
  private final RepositoryModule module;

  private final Provider<ChatService> chatServiceProvider;

  public RepositoryModule_ProvideChatRepositoryFactory(RepositoryModule module,
      Provider<ChatService> chatServiceProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatRepository get() {
    // Nothing is cached here, so every get() repeats both calls; a null repository throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideChatRepository(chatServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRepository> create(RepositoryModule module,
      Provider<ChatService> chatServiceProvider) {
    return new RepositoryModule_ProvideChatRepositoryFactory(module, chatServiceProvider);
  }
}
