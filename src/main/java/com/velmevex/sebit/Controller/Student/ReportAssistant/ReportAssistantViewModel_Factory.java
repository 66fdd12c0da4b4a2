/*
 * Supplies ReportAssistantViewModel objects to Dagger: get asks the stored provider for a
 * ReportAssistantRepository and hands it to the view model constructor, so every get call yields a
 * new view model.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportAssistantViewModel_Factory implements Factory<ReportAssistantViewModel> {
  private final Provider<ReportAssistantRepository> repositoryProvider;

  public ReportAssistantViewModel_Factory(Provider<ReportAssistantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportAssistantViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportAssistantViewModel_Factory create(
      Provider<ReportAssistantRepository> repositoryProvider) {
    return new ReportAssistantViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely; the caller passes in the repository to use.
   */
  public static ReportAssistantViewModel newInstance(ReportAssistantRepository repository) {
    return new ReportAssistantViewModel(repository);
  }
}
