/*
 * Creates RapidReadViewModel instances: get() takes a RapidReadRepository from the held provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.RapidReadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RapidReadViewModel_Factory implements Factory<RapidReadViewModel> {
  private final Provider<RapidReadRepository> repositoryProvider;

  public RapidReadViewModel_Factory(Provider<RapidReadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RapidReadViewModel get() {
    // This does no caching: each call returns a new view model and asks the provider again.
    return newInstance(repositoryProvider.get());
  }

  public static RapidReadViewModel_Factory create(
      Provider<RapidReadRepository> repositoryProvider) {
    return new RapidReadViewModel_Factory(repositoryProvider);
  }

  public static RapidReadViewModel newInstance(RapidReadRepository repository) {
    return new RapidReadViewModel(repository);
  }
}
