/*
 * Supplies AskQuestionSharedViewModel instances to the injection graph: get() obtains an
 * AskQuestionRepository from the stored provider and hands it to newInstance, which calls the view
 * model's constructor, so every get() yields a new view model.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskQuestionSharedViewModel_Factory implements Factory<AskQuestionSharedViewModel> {
  private final Provider<AskQuestionRepository> repositoryProvider;

  public AskQuestionSharedViewModel_Factory(Provider<AskQuestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AskQuestionSharedViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AskQuestionSharedViewModel_Factory create(
      Provider<AskQuestionRepository> repositoryProvider) {
    return new AskQuestionSharedViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that takes a ready repository and skips the provider.
   */
  public static AskQuestionSharedViewModel newInstance(AskQuestionRepository repository) {
    return new AskQuestionSharedViewModel(repository);
  }
}
