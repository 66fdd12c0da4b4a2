/*
 * Produces a UserApi for Dagger. Every get() asks the client provider for an OkHttpClient and
 * passes it to NetworkModule.INSTANCE.provideUserApi, caching nothing between calls.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideUserApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideUserApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideUserApiFactory(okHttpClientProvider);
  }

  public static UserApi provideUserApi(OkHttpClient okHttpClient) {
    // A null from the module is reported here as a NullPointerException, not passed on to the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi(okHttpClient));
  }
}
