/*
 * Produces TestCreateViewModel objects: get() pulls a TestCreateRepository from the stored
 * provider and hands it to newInstance, which runs the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.TestCreateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestCreateViewModel_Factory implements Factory<TestCreateViewModel> {
  private final Provider<TestCreateRepository> repositoryProvider;

  public TestCreateViewModel_Factory(Provider<TestCreateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TestCreateViewModel get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static TestCreateViewModel_Factory create(
      Provider<TestCreateRepository> repositoryProvider) {
    // This gives the same result as the public constructor, wrapping the given provider.
    return new TestCreateViewModel_Factory(repositoryProvider);
  }

  public static TestCreateViewModel newInstance(TestCreateRepository repository) {
    return new TestCreateViewModel(repository);
  }
}
