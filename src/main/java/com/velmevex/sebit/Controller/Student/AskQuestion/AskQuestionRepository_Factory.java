/*
 * Builds AskQuestionRepository objects for injection: get() pulls an AppSimilarityApi from the
 * held provider on every call and passes it to newInstance, so each call constructs a fresh
 * repository.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion;

import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskQuestionRepository_Factory implements Factory<AskQuestionRepository> {
  /**
   * Held instead of resolved up front, so the API is only fetched when get() runs.
   */
  private final Provider<AppSimilarityApi> appSimilarityApiProvider;

  public AskQuestionRepository_Factory(Provider<AppSimilarityApi> appSimilarityApiProvider) {
    this.appSimilarityApiProvider = appSimilarityApiProvider;
  }

  @Override
  public AskQuestionRepository get() {
    return newInstance(appSimilarityApiProvider.get());
  }

  public static AskQuestionRepository_Factory create(
      Provider<AppSimilarityApi> appSimilarityApiProvider) {
    return new AskQuestionRepository_Factory(appSimilarityApiProvider);
  }

  public static AskQuestionRepository newInstance(AppSimilarityApi appSimilarityApi) {
    return new AskQuestionRepository(appSimilarityApi);
  }
}
