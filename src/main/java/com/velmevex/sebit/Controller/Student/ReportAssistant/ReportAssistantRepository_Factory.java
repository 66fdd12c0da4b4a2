/*
 * Builds ReportAssistantRepository objects for Dagger's dependency graph: the factory keeps a
 * provider for VelmevexKapiApi, and each get call asks that provider for an API and passes it
 * through newInstance to the repository constructor.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant;

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportAssistantRepository_Factory implements Factory<ReportAssistantRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public ReportAssistantRepository_Factory(Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public ReportAssistantRepository get() {
    return newInstance(velmevexKapiApiProvider.get());
  }

  public static ReportAssistantRepository_Factory create(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new ReportAssistantRepository_Factory(velmevexKapiApiProvider);
  }

  /**
   * Static so a repository can be built directly from an API instance that is already at hand,
   * without a factory or provider.
   */
  public static ReportAssistantRepository newInstance(VelmevexKapiApi velmevexKapiApi) {
    return new ReportAssistantRepository(velmevexKapiApi);
  }
}
