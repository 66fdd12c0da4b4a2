/*
 * Produces BringFriendsRepository instances for Dagger from an injected VelmevexKapiApi provider.
 * The constructor and create() only store that provider, so no API or repository exists until the
 * first get().
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;
import com.velmevex.sebit.Repository.BringFriendsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The repository depends only on VelmevexKapiApi. Each get() resolves that API and calls
 * RepositoryModule again.
 */
public final class RepositoryModule_ProvidesBringFriendsRepositoryFactory implements Factory<BringFriendsRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public RepositoryModule_ProvidesBringFriendsRepositoryFactory(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public BringFriendsRepository get() {
    return providesBringFriendsRepository(velmevexKapiApiProvider.get());
  }

  public static RepositoryModule_ProvidesBringFriendsRepositoryFactory create(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new RepositoryModule_ProvidesBringFriendsRepositoryFactory(velmevexKapiApiProvider);
  }

  /**
   * Static, so a caller that already holds a VelmevexKapiApi can obtain a repository without
   * building a factory.
   */
  public static BringFriendsRepository providesBringFriendsRepository(VelmevexKapiApi velmevexKapiApi) {
    // If RepositoryModule returns null, this throws a NullPointerException rather than passing
    // null into an injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesBringFriendsRepository(velmevexKapiApi));
  }
}
