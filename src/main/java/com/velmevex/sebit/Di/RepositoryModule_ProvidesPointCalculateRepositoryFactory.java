/*
 * Creates a PointCalculateRepository for Dagger. get() takes a FrontendApi from its provider and
 * passes it to RepositoryModule.INSTANCE.providesPointCalculateRepository. The factory keeps no
 * repository between calls.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Repository.PointCalculateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPointCalculateRepositoryFactory implements Factory<PointCalculateRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public RepositoryModule_ProvidesPointCalculateRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public PointCalculateRepository get() {
    // The API is requested per call, so its own binding decides whether repositories share an API
    // instance.
    return providesPointCalculateRepository(frontendApiProvider.get());
  }

  public static RepositoryModule_ProvidesPointCalculateRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new RepositoryModule_ProvidesPointCalculateRepositoryFactory(frontendApiProvider);
  }

  public static PointCalculateRepository providesPointCalculateRepository(
      FrontendApi frontendApi) {
    // Converts a null module result into a NullPointerException, so injection sites always receive
    // a repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPointCalculateRepository(frontendApi));
  }
}
