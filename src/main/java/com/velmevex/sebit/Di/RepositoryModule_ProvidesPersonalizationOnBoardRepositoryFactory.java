/*
 * Builds a PersonalizationOnBoardRepository for Dagger from three APIs: FrontendApi, ExamApi and
 * UserApi. Each get() resolves all three from their providers and passes them in that order to
 * RepositoryModule.INSTANCE.providesPersonalizationOnBoardRepository. The factory stores only the
 * providers and caches no repository.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.ExamApi;
import com.velmevex.sebit.Network.Retrofit.FrontendApi;
import com.velmevex.sebit.Network.Retrofit.UserApi;
import com.velmevex.sebit.Repository.PersonalizationOnBoardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPersonalizationOnBoardRepositoryFactory implements Factory<PersonalizationOnBoardRepository> {
  private final Provider<FrontendApi> frontendApiProvider;

  private final Provider<ExamApi> examApiProvider;

  private final Provider<UserApi> userApiProvider;

  public RepositoryModule_ProvidesPersonalizationOnBoardRepositoryFactory(
      Provider<FrontendApi> frontendApiProvider, Provider<ExamApi> examApiProvider,
      Provider<UserApi> userApiProvider) {
    this.frontendApiProvider = frontendApiProvider;
    this.examApiProvider = examApiProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public PersonalizationOnBoardRepository get() {
    // Java evaluates arguments left to right, so the frontend API is resolved first, then exam,
    // then user. If one provider throws, the ones after it are never asked.
    return providesPersonalizationOnBoardRepository(frontendApiProvider.get(), examApiProvider.get(), userApiProvider.get());
  }

  public static RepositoryModule_ProvidesPersonalizationOnBoardRepositoryFactory create(
      Provider<FrontendApi> frontendApiProvider, Provider<ExamApi> examApiProvider,
      Provider<UserApi> userApiProvider) {
    // Argument order must match the constructor's (frontend, exam, user). Swapping two providers
    // of different API types fails to compile, but the order still has to be kept when adding a
    // dependency.
    return new RepositoryModule_ProvidesPersonalizationOnBoardRepositoryFactory(frontendApiProvider, examApiProvider, userApiProvider);
  }

  public static PersonalizationOnBoardRepository providesPersonalizationOnBoardRepository(
      FrontendApi frontendApi, ExamApi examApi, UserApi userApi) {
    // Static so a caller that already holds all three APIs can skip the factory. A null from the
    // module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPersonalizationOnBoardRepository(frontendApi, examApi, userApi));
  }
}
