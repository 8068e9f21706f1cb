/*
 * Supplies ChatService clients: get() obtains Retrofit through the provider captured at
 * construction and asks ServicesModule.provideChatService to build the client from it.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideChatServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatService get() {
    // Retrofit is looked up fresh on every call, before the module runs; a null return is rejected
    // with NullPointerException.
    return Preconditions.checkNotNull(module.provideChatService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatService> create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideChatServiceFactory(module, retrofitProvider);
  }
}
