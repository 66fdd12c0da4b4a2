/*
 * Dagger factory for RapidReadRepository. get takes a FrontendApi from its provider and constructs
 * the repository through newInstance. create wraps a provider, and newInstance builds directly
 * from a given API.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RapidReadRepository_Factory implements Factory<RapidReadRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public RapidReadRepository_Factory(Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public RapidReadRepository get() {
    // A new repository is returned on every call.
    return newInstance(frontendApiProvider.get());
  }

  public static RapidReadRepository_Factory create(Provider<FrontendApi> frontendApiProvider) {
    return new RapidReadRepository_Factory(frontendApiProvider);
  }

  public static RapidReadRepository newInstance(FrontendApi frontendApi) {
    return new RapidReadRepository(frontendApi);
  }
}
