/*
 * Supplies ExtrasVtwoRepository to Dagger. get() resolves a FrontendApi from its provider and
 * passes it to RepositoryModule.INSTANCE.providesExtrasVtwoRepository, with nothing cached between
 * calls.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Repository.ExtrasVtwoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesExtrasVtwoRepositoryFactory implements Factory<ExtrasVtwoRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public RepositoryModule_ProvidesExtrasVtwoRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public ExtrasVtwoRepository get() {
    // The API comes from the provider on each call, so repeated get() calls may or may not share
    // it, depending on the API binding's scope.
    return providesExtrasVtwoRepository(frontendApiProvider.get());
  }

  public static RepositoryModule_ProvidesExtrasVtwoRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new RepositoryModule_ProvidesExtrasVtwoRepositoryFactory(frontendApiProvider);
  }

  public static ExtrasVtwoRepository providesExtrasVtwoRepository(FrontendApi frontendApi) {
    // Throws a NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesExtrasVtwoRepository(frontendApi));
  }
}
