/*
 * Produces an ExamApi for Dagger by passing the OkHttpClient from its provider to
 * NetworkModule.INSTANCE.provideExamApi on every get(). The constructor and create() only store
 * the provider.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.ExamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideExamApiFactory implements Factory<ExamApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideExamApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ExamApi get() {
    return provideExamApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideExamApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideExamApiFactory(okHttpClientProvider);
  }

  public static ExamApi provideExamApi(OkHttpClient okHttpClient) {
    // A null returned by the module method is turned into a NullPointerException here, so an
    // ExamApi consumer never receives null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideExamApi(okHttpClient));
  }
}
