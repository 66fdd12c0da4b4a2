/*
 * Supplies the OkHttp Interceptor from NetworkModule.INSTANCE.provideAuthorizationInterceptor. It
 * has no dependencies, so a single stateless factory instance serves every caller of create().
 */
package com.velmevex.sebit.Di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideAuthorizationInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideAuthorizationInterceptor();
  }

  public static NetworkModule_ProvideAuthorizationInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideAuthorizationInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthorizationInterceptor());
  }

  /**
   * The JVM initialises this holder class only when create() first reads INSTANCE. Class
   * initialisation runs once, so even concurrent first calls get the same factory.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAuthorizationInterceptorFactory INSTANCE = new NetworkModule_ProvideAuthorizationInterceptorFactory();
  }
}
