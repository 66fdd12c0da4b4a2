/*
 * Supplies DersLabRepository to Dagger from a VelmevexKapiApi provider. create() and the
 * constructor just record that provider, and a repository appears only when get() runs.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;
import com.velmevex.sebit.Repository.DersLabRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves VelmevexKapiApi and calls RepositoryModule again. No repository is retained
 * here.
 */
public final class RepositoryModule_ProvidesDersLabRepositoryFactory implements Factory<DersLabRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public RepositoryModule_ProvidesDersLabRepositoryFactory(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public DersLabRepository get() {
    // Because the API is looked up at call time, whether several repositories share one API object
    // depends on that provider's scope.
    return providesDersLabRepository(velmevexKapiApiProvider.get());
  }

  public static RepositoryModule_ProvidesDersLabRepositoryFactory create(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new RepositoryModule_ProvidesDersLabRepositoryFactory(velmevexKapiApiProvider);
  }

  public static DersLabRepository providesDersLabRepository(VelmevexKapiApi velmevexKapiApi) {
    // Static so it can be called directly with an existing API. A null from RepositoryModule is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesDersLabRepository(velmevexKapiApi));
  }
}
