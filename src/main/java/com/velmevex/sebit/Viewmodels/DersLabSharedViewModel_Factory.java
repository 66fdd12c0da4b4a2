/*
 * Creates DersLabSharedViewModel instances: get() pulls a DersLabRepository from the held provider
 * and passes it to newInstance, which runs the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.DersLabRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DersLabSharedViewModel_Factory implements Factory<DersLabSharedViewModel> {
  private final Provider<DersLabRepository> repositoryProvider;

  public DersLabSharedViewModel_Factory(Provider<DersLabRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DersLabSharedViewModel get() {
    // The provider is queried on every call, and each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static DersLabSharedViewModel_Factory create(
      Provider<DersLabRepository> repositoryProvider) {
    return new DersLabSharedViewModel_Factory(repositoryProvider);
  }

  public static DersLabSharedViewModel newInstance(DersLabRepository repository) {
    return new DersLabSharedViewModel(repository);
  }
}
