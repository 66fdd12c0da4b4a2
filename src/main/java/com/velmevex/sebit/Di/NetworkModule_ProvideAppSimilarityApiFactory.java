/*
 * Builds an AppSimilarityApi for Dagger. get() takes an OkHttpClient from the injected provider
 * and passes it to NetworkModule.INSTANCE.provideAppSimilarityApi. Nothing is cached here, so
 * whether callers share one API object depends on how the binding is scoped.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideAppSimilarityApiFactory implements Factory<AppSimilarityApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideAppSimilarityApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppSimilarityApi get() {
    return provideAppSimilarityApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideAppSimilarityApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideAppSimilarityApiFactory(okHttpClientProvider);
  }

  public static AppSimilarityApi provideAppSimilarityApi(OkHttpClient okHttpClient) {
    // If the module method returns null, this throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppSimilarityApi(okHttpClient));
  }
}
