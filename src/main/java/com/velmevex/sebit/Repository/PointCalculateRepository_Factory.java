/*
 * Dagger factory for PointCalculateRepository. get takes a FrontendApi from the stored provider
 * and builds the repository through newInstance. create wraps a provider, and newInstance
 * constructs directly from a supplied API.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointCalculateRepository_Factory implements Factory<PointCalculateRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public PointCalculateRepository_Factory(Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public PointCalculateRepository get() {
    // Nothing is cached, so each call yields a new repository.
    return newInstance(frontendApiProvider.get());
  }

  public static PointCalculateRepository_Factory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new PointCalculateRepository_Factory(frontendApiProvider);
  }

  public static PointCalculateRepository newInstance(FrontendApi frontendApi) {
    return new PointCalculateRepository(frontendApi);
  }
}
