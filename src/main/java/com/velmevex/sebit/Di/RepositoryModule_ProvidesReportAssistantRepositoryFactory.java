/*
 * Supplies ReportAssistantRepository to Dagger from a VelmevexKapiApi provider. It follows the
 * same pattern as the BringFriends and DersLab factories, which take the same single API.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Controller.Student.ReportAssistant.ReportAssistantRepository;
import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves VelmevexKapiApi and asks RepositoryModule for a ReportAssistantRepository. No
 * instance is cached in this factory.
 */
public final class RepositoryModule_ProvidesReportAssistantRepositoryFactory implements Factory<ReportAssistantRepository> {
  private final Provider<VelmevexKapiApi> velmevexKapiApiProvider;

  public RepositoryModule_ProvidesReportAssistantRepositoryFactory(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    this.velmevexKapiApiProvider = velmevexKapiApiProvider;
  }

  @Override
  public ReportAssistantRepository get() {
    // The API is fetched at call time, not at construction, so this factory can exist before any
    // client or API has been built.
    return providesReportAssistantRepository(velmevexKapiApiProvider.get());
  }

  public static RepositoryModule_ProvidesReportAssistantRepositoryFactory create(
      Provider<VelmevexKapiApi> velmevexKapiApiProvider) {
    return new RepositoryModule_ProvidesReportAssistantRepositoryFactory(velmevexKapiApiProvider);
  }

  public static ReportAssistantRepository providesReportAssistantRepository(
      VelmevexKapiApi velmevexKapiApi) {
    // Static so a caller holding a VelmevexKapiApi can get a repository without a factory
    // instance. If RepositoryModule returns null, checkNotNullFromProvides throws a
    // NullPointerException rather than letting null reach the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesReportAssistantRepository(velmevexKapiApi));
  }
}
