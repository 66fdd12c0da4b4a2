/*
 * Builds GuidancePreferenceListRepository instances for Dagger from a FrontendApi provider. get()
 * asks the provider for a FrontendApi on every call and wraps it in a new repository. create()
 * wraps a provider, and newInstance() builds a repository from an API already in hand.
 */
package com.velmevex.sebit.Controller.Student.guidance;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidancePreferenceListRepository_Factory implements Factory<GuidancePreferenceListRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  public GuidancePreferenceListRepository_Factory(Provider<FrontendApi> frontendApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
  }

  @Override
  public GuidancePreferenceListRepository get() {
    // Each call creates a new repository; any reuse depends on what the provider returns.
    return newInstance(frontendApiProvider.get());
  }

  public static GuidancePreferenceListRepository_Factory create(
      Provider<FrontendApi> frontendApiProvider) {
    return new GuidancePreferenceListRepository_Factory(frontendApiProvider);
  }

  public static GuidancePreferenceListRepository newInstance(FrontendApi frontendApi) {
    return new GuidancePreferenceListRepository(frontendApi);
  }
}
