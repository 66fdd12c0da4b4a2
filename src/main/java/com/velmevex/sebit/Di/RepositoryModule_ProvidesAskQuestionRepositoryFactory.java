/*
 * Produces an AskQuestionRepository for Dagger from an AppSimilarityApi. get() resolves the API
 * through its provider, then calls RepositoryModule.INSTANCE.providesAskQuestionRepository with
 * it. No repository is kept, so every get() can return a new one unless the binding is scoped.
 */
package com.velmevex.sebit.Di;

import com.velmevex.sebit.Controller.Student.AskQuestion.AskQuestionRepository;
import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAskQuestionRepositoryFactory implements Factory<AskQuestionRepository> {
  private final Provider<AppSimilarityApi> appSimilarityApiProvider;

  public RepositoryModule_ProvidesAskQuestionRepositoryFactory(
      Provider<AppSimilarityApi> appSimilarityApiProvider) {
    this.appSimilarityApiProvider = appSimilarityApiProvider;
  }

  @Override
  public AskQuestionRepository get() {
    // The API is fetched on every call, so its provider's own scope decides whether repositories
    // share one API object.
    return providesAskQuestionRepository(appSimilarityApiProvider.get());
  }

  public static RepositoryModule_ProvidesAskQuestionRepositoryFactory create(
      Provider<AppSimilarityApi> appSimilarityApiProvider) {
    return new RepositoryModule_ProvidesAskQuestionRepositoryFactory(appSimilarityApiProvider);
  }

  public static AskQuestionRepository providesAskQuestionRepository(
      AppSimilarityApi appSimilarityApi) {
    // A null repository from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesAskQuestionRepository(appSimilarityApi));
  }
}
