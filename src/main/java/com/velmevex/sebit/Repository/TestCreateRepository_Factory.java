/*
 * Dagger factory for TestCreateRepository, which is built from FrontendApi, ExamApi and UserApi.
 * One provider for each is stored at construction or through create. get takes a value from each
 * and passes them, in that order, to newInstance, which calls the repository constructor.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.ExamApi;
import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Network.Retrofit.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestCreateRepository_Factory implements Factory<TestCreateRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<ExamApi> examApiProvider;

  private final Provider<UserApi> userApiProvider;

  public TestCreateRepository_Factory(Provider<FrontendApi> frontendApiProvider,
      Provider<ExamApi> examApiProvider, Provider<UserApi> userApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.examApiProvider = examApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public TestCreateRepository get() {
    // Providers are asked in order: frontend, exam, then user. Each call builds a new repository.
    return newInstance(frontendApiProvider.get(), examApiProvider.get(), userApiProvider.get());
  }

  public static TestCreateRepository_Factory create(Provider<FrontendApi> frontendApiProvider,
      Provider<ExamApi> examApiProvider, Provider<UserApi> userApiProvider) {
    return new TestCreateRepository_Factory(frontendApiProvider, examApiProvider, userApiProvider);
  }

  /**
   * Takes ready API objects instead of providers; the parameter order follows the repository
   * constructor.
   */
  public static TestCreateRepository newInstance(FrontendApi frontendApi, ExamApi examApi,
      UserApi userApi) {
    return new TestCreateRepository(frontendApi, examApi, userApi);
  }
}
