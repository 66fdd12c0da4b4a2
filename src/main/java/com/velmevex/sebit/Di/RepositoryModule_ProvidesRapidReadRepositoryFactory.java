/*
 * Creates a RapidReadRepository for Dagger by resolving a FrontendApi on each get() and handing it
 * to RepositoryModule.INSTANCE.providesRapidReadRepository. The constructor and create() only keep
 * the provider.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Repository.RapidReadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesRapidReadRepositoryFactory implements Factory<RapidReadRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public RepositoryModule_ProvidesRapidReadRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public RapidReadRepository get() {
    // Nothing is resolved until this call, so building the factory has no side effects on the API
    // graph.
    return providesRapidReadRepository(frontendApiProvider.get());
  }

  public static RepositoryModule_ProvidesRapidReadRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new RepositoryModule_ProvidesRapidReadRepositoryFactory(frontendApiProvider);
  }

  public static RapidReadRepository providesRapidReadRepository(FrontendApi frontendApi) {
    // Static for direct use with an existing FrontendApi. A null repository throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesRapidReadRepository(frontendApi));
  }
}
