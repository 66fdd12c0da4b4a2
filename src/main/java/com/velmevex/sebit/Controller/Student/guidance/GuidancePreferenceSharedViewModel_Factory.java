/*
 * Builds GuidancePreferenceSharedViewModel instances for Dagger from a repository provider. get()
 * fetches a repository from the provider on each call and passes it to a new view model. create()
 * wraps the provider, and newInstance() builds directly from a given repository.
 */
package com.velmevex.sebit.Controller.Student.guidance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidancePreferenceSharedViewModel_Factory implements Factory<GuidancePreferenceSharedViewModel> {
  private final Provider<GuidancePreferenceListRepository> repositoryProvider;

  public GuidancePreferenceSharedViewModel_Factory(
      Provider<GuidancePreferenceListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuidancePreferenceSharedViewModel get() {
    // The repository is resolved at call time, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static GuidancePreferenceSharedViewModel_Factory create(
      Provider<GuidancePreferenceListRepository> repositoryProvider) {
    return new GuidancePreferenceSharedViewModel_Factory(repositoryProvider);
  }

  public static GuidancePreferenceSharedViewModel newInstance(
      GuidancePreferenceListRepository repository) {
    return new GuidancePreferenceSharedViewModel(repository);
  }
}
