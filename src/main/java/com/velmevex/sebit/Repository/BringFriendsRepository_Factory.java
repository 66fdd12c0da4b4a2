/*
 * Dagger factory for BringFriendsRepository. get takes a VelmevexKapiApi from the provider it
 * holds and passes it to newInstance. create wraps a provider in a new factory, and newInstance
 * builds the repository straight from an API object.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BringFriendsRepository_Factory implements Factory<BringFriendsRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public BringFriendsRepository_Factory(Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public BringFriendsRepository get() {
    // Each call builds a new repository; only the provider decides whether the API is shared.
    return newInstance(velmevexKapiApiProvider.get());
  }

  public static BringFriendsRepository_Factory create(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new BringFriendsRepository_Factory(velmevexKapiApiProvider);
  }

  public static BringFriendsRepository newInstance(VelmevexKapiApi velmevexKapiApi) {
    return new BringFriendsRepository(velmevexKapiApi);
  }
}
