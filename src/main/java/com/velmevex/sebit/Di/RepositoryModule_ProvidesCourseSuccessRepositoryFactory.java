/*
 * Produces a CourseSuccessRepository for Dagger from a KapiApi. Each get() resolves the API via
 * its provider and passes it to RepositoryModule.INSTANCE.providesCourseSuccessRepository, keeping
 * no reference to the result.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Network.Retrofit.KapiApi;
import com.velmevex.sebit.Repository.CourseSuccessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCourseSuccessRepositoryFactory implements Factory<CourseSuccessRepository> {
  private final Provider<KapiApi> kapiApiProvider;

  public RepositoryModule_ProvidesCourseSuccessRepositoryFactory(
      Provider<KapiApi> kapiApiProvider) {
    this.kapiApiProvider = kapiApiProvider;
  }

  @Override
  public CourseSuccessRepository get() {
    // Resolving the API here, not in the constructor, means the factory can be built before the
    // KapiApi's own dependencies are ready.
    return providesCourseSuccessRepository(kapiApiProvider.get());
  }

  public static RepositoryModule_ProvidesCourseSuccessRepositoryFactory create(
      Provider<KapiApi> kapiApiProvider) {
    return new RepositoryModule_ProvidesCourseSuccessRepositoryFactory(kapiApiProvider);
  }

  public static CourseSuccessRepository providesCourseSuccessRepository(KapiApi kapiApi) {
    // A null repository from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesCourseSuccessRepository(kapiApi));
  }
}
