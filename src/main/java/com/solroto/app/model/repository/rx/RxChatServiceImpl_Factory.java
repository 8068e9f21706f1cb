/*
 * Builds RxChatServiceImpl instances from a provider of the chat service. Each get call reads the
 * provider anew and returns a new instance; create is equivalent to the constructor.
 */
package com.solroto.app.model.repository.rx;

import com.solroto.app.model.services.ChatService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxChatServiceImpl_Factory implements Factory<RxChatServiceImpl> {
  private final Provider<ChatService> chatServiceProvider;

  public RxChatServiceImpl_Factory(Provider<ChatService> chatServiceProvider) {
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public RxChatServiceImpl get() {
    return new RxChatServiceImpl(
        chatServiceProvider.get());
  }

  public static Factory<RxChatServiceImpl> create(Provider<ChatService> chatServiceProvider) {
    return new RxChatServiceImpl_Factory(chatServiceProvider);
  }
}
