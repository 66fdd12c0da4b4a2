/*
 * Produces a KapiApi for Dagger by resolving an OkHttpClient on each get() and handing it to
 * NetworkModule.INSTANCE.provideKapiApi. The factory itself keeps only the client provider.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.KapiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideKapiApiFactory implements Factory<KapiApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideKapiApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public KapiApi get() {
    return provideKapiApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideKapiApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideKapiApiFactory(okHttpClientProvider);
  }

  public static KapiApi provideKapiApi(OkHttpClient okHttpClient) {
    // If the module method yields null, checkNotNullFromProvides throws a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKapiApi(okHttpClient));
  }
}
