/*
 * Produces a FrontendApi for Dagger. Each get() resolves an OkHttpClient and passes it to
 * NetworkModule.INSTANCE.provideFrontentApi. The result feeds the repository factories below that
 * take a FrontendApi.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideFrontentApiFactory implements Factory<FrontendApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideFrontentApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FrontendApi get() {
    return provideFrontentApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideFrontentApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideFrontentApiFactory(okHttpClientProvider);
  }

  public static FrontendApi provideFrontentApi(OkHttpClient okHttpClient) {
    // Rejects a null module result with a NullPointerException rather than returning it to the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFrontentApi(okHttpClient));
  }
}
