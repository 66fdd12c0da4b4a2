/*
 * Dagger-style factory that builds a TestCreateRepository from three API providers. Each get()
 * pulls a FrontendApi, an ExamApi and a UserApi from its providers and hands them to the static
 * providesTestCreateRepository. That method delegates to RepositoryModule.INSTANCE and rejects a
 * null result through Preconditions.checkNotNullFromProvides. create() is the static way to wire
 * the three providers in.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.ExamApi;
import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Network.Retrofit.UserApi;
import com.velmevex.sebit.Repository.TestCreateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesTestCreateRepositoryFactory implements Factory<TestCreateRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<ExamApi> examApiProvider;

  private final Provider<UserApi> userApiProvider;

  public RepositoryModule_ProvidesTestCreateRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider, Provider<ExamApi> examApiProvider,
      Provider<UserApi> userApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.examApiProvider = examApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public TestCreateRepository get() {
    // Each call asks all three providers again, so whether callers share one repository depends on
    // those providers and the surrounding scope, not on this class.
    return providesTestCreateRepository(frontendApiProvider.get(), examApiProvider.get(), userApiProvider.get());
  }

  public static RepositoryModule_ProvidesTestCreateRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider, Provider<ExamApi> examApiProvider,
      Provider<UserApi> userApiProvider) {
    return new RepositoryModule_ProvidesTestCreateRepositoryFactory(frontendApiProvider, examApiProvider, userApiProvider);
  }

  public static TestCreateRepository providesTestCreateRepository(FrontendApi frontendApi,
      ExamApi examApi, UserApi userApi) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesTestCreateRepository(frontendApi, examApi, userApi));
  }
}
