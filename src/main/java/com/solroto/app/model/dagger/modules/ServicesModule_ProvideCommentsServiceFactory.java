/*
 * Produces the CommentsService client for the graph by combining a stored ServicesModule with a
 * Retrofit provider; create() simply forwards both to the constructor.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.CommentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServicesModule_ProvideCommentsServiceFactory implements Factory<CommentsService> {
  private final ServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServicesModule_ProvideCommentsServiceFactory(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsService get() {
    // Each call asks the provider for Retrofit and then invokes provideCommentsService; nothing is
    // memoised here, and a null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCommentsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsService> create(ServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServicesModule_ProvideCommentsServiceFactory(module, retrofitProvider);
  }
}
