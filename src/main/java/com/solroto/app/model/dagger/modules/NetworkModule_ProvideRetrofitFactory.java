/*
 * Dagger factory that takes the OkHttpClient from its provider on each get(), passes it to
 * provideRetrofit and rejects a null result.
 */
package com.solroto.app.model.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit through NetworkModule.provideRetrofit, with the OkHttpClient taken from its
 * provider.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * A Provider rather than a client, so the client is made only when Retrofit is asked for, and
   * its own scoping decides whether it is shared.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module is refused with a NullPointerException.
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }
}
