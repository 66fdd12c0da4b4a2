/*
 * Dagger factory for CourseSuccessRepository. get takes a KapiApi from its provider and constructs
 * the repository through newInstance. create wraps a provider, and newInstance builds directly
 * from a given API.
 */
package com.velmevex.sebit.Repository;

import com.velmevex.sebit.Network.Retrofit.KapiApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSuccessRepository_Factory implements Factory<CourseSuccessRepository> {
  private final Provider<KapiApi> kapiApiProvider;

  public CourseSuccessRepository_Factory(Provider<KapiApi> kapiApiProvider) {
    this.kapiApiProvider = kapiApiProvider;
  }

  @Override
  public CourseSuccessRepository get() {
    // A new repository is built on every call.
    return newInstance(kapiApiProvider.get());
  }

  public static CourseSuccessRepository_Factory create(Provider<KapiApi> kapiApiProvider) {
    return new CourseSuccessRepository_Factory(kapiApiProvider);
  }

  public static CourseSuccessRepository newInstance(KapiApi kapiApi) {
    return new CourseSuccessRepository(kapiApi);
  }
}
