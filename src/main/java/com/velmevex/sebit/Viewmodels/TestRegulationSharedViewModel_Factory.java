/*
 * Builds TestRegulationSharedViewModel objects for Dagger: get() pulls a TestCreateRepository from
 * the held provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.TestCreateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRegulationSharedViewModel_Factory implements Factory<TestRegulationSharedViewModel> {
  private final Provider<TestCreateRepository> repositoryProvider;

  public TestRegulationSharedViewModel_Factory(Provider<TestCreateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TestRegulationSharedViewModel get() {
    // Each call makes a new view model and asks the provider again, so sharing of the repository
    // depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static TestRegulationSharedViewModel_Factory create(
      Provider<TestCreateRepository> repositoryProvider) {
    return new TestRegulationSharedViewModel_Factory(repositoryProvider);
  }

  public static TestRegulationSharedViewModel newInstance(TestCreateRepository repository) {
    return new TestRegulationSharedViewModel(repository);
  }
}
