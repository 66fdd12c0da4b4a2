/*
 * Turns an OkHttpClient into a VelmevexKapiApi for Dagger. In this package, the BringFriends,
 * DersLab and ReportAssistant repository factories take that API as their only input.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies VelmevexKapiApi. Any reuse depends on the scope of this binding, because the module method
 * runs on every get().
 */
public final class NetworkModule_ProvideVelmevexKapiApiFactory implements Factory<VelmevexKapiApi> {
  /**
   * Only stored by the constructor; the client is first requested inside get(), so building the
   * factory does not create a client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideVelmevexKapiApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VelmevexKapiApi get() {
    return provideVelmevexKapiApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideVelmevexKapiApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVelmevexKapiApiFactory(okHttpClientProvider);
  }

  public static VelmevexKapiApi provideVelmevexKapiApi(OkHttpClient okHttpClient) {
    // Being static, this can be called with a client already in hand, without a factory object. A
    // null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVelmevexKapiApi(okHttpClient));
  }
}
