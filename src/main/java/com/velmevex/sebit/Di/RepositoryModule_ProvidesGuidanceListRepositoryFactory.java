/*
 * Builds a GuidancePreferenceListRepository for Dagger through
 * RepositoryModule.INSTANCE.providesGuidanceListRepository, which is given a FrontendApi taken
 * from the injected provider on each get(). The factory holds only that provider.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Controller.Student.guidance.GuidancePreferenceListRepository;
import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGuidanceListRepositoryFactory implements Factory<GuidancePreferenceListRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public RepositoryModule_ProvidesGuidanceListRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public GuidancePreferenceListRepository get() {
    // The FrontendApi is resolved only now, so constructing this factory triggers no API creation.
    return providesGuidanceListRepository(frontendApiProvider.get());
  }

  public static RepositoryModule_ProvidesGuidanceListRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new RepositoryModule_ProvidesGuidanceListRepositoryFactory(frontendApiProvider);
  }

  public static GuidancePreferenceListRepository providesGuidanceListRepository(
      FrontendApi frontendApi) {
    // Static so a caller holding a FrontendApi can build the repository directly. A null module
    // result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesGuidanceListRepository(frontendApi));
  }
}
