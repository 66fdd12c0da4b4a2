/*
 * Dagger factory that returns a new call of NetworkModule.provideHTTPLoggingInterceptor on each
 * get. With no dependencies, create always returns the one instance held lazily by InstanceHolder.
 */
package com.velmevex.sebit.Di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHTTPLoggingInterceptor();
  }

  public static NetworkModule_ProvideHTTPLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHTTPLoggingInterceptor() {
    // A null from the module method fails here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHTTPLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHTTPLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvideHTTPLoggingInterceptorFactory();
  }
}
