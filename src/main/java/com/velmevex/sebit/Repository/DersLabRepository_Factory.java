/*
 * Dagger factory for DersLabRepository. get takes a VelmevexKapiApi from the stored provider and
 * hands it to newInstance. create wraps a provider, and newInstance builds the repository directly
 * from a supplied API.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DersLabRepository_Factory implements Factory<DersLabRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public DersLabRepository_Factory(Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public DersLabRepository get() {
    // No caching here, so each call returns a new repository.
    return newInstance(velmevexKapiApiProvider.get());
  }

  public static DersLabRepository_Factory create(Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new DersLabRepository_Factory(velmevexKapiApiProvider);
  }

  public static DersLabRepository newInstance(VelmevexKapiApi velmevexKapiApi) {
    return new DersLabRepository(velmevexKapiApi);
  }
}
