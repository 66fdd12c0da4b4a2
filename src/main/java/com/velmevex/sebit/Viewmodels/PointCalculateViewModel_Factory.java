/*
 * Builds PointCalculateViewModel objects: get() fetches a PointCalculateRepository from the stored
 * provider and passes it to newInstance, which invokes the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.PointCalculateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointCalculateViewModel_Factory implements Factory<PointCalculateViewModel> {
  private final Provider<PointCalculateRepository> repositoryProvider;

  public PointCalculateViewModel_Factory(Provider<PointCalculateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PointCalculateViewModel get() {
    // The provider is consulted again on each call, and each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static PointCalculateViewModel_Factory create(
      Provider<PointCalculateRepository> repositoryProvider) {
    return new PointCalculateViewModel_Factory(repositoryProvider);
  }

  public static PointCalculateViewModel newInstance(PointCalculateRepository repository) {
    // This can be used directly when a repository is already available, without a factory.
    return new PointCalculateViewModel(repository);
  }
}
