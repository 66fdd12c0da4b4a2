/*
 * Dagger factory for ExtrasVtwoRepository. get takes a FrontendApi from its provider and builds
 * the repository through newInstance. create wraps a provider, and newInstance constructs directly
 * from a given API.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtrasVtwoRepository_Factory implements Factory<ExtrasVtwoRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public ExtrasVtwoRepository_Factory(Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public ExtrasVtwoRepository get() {
    // Every call creates a separate repository instance.
    return newInstance(frontendApiProvider.get());
  }

  public static ExtrasVtwoRepository_Factory create(Provider<FrontendApi> frontendApiProvider) {
    return new ExtrasVtwoRepository_Factory(frontendApiProvider);
  }

  public static ExtrasVtwoRepository newInstance(FrontendApi frontendApi) {
    return new ExtrasVtwoRepository(frontendApi);
  }
}
