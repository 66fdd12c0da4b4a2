/*
 * Builds BringFriendsSharedViewModel objects for the dependency graph: get() asks the stored
 * provider for a BringFriendsRepository and passes it to newInstance, which calls the view model's
 * constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.BringFriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BringFriendsSharedViewModel_Factory implements Factory<BringFriendsSharedViewModel> {
  private final Provider<BringFriendsRepository> repositoryProvider;

  public BringFriendsSharedViewModel_Factory(
      Provider<BringFriendsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BringFriendsSharedViewModel get() {
    // Nothing is cached here, so each call asks the provider again and returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static BringFriendsSharedViewModel_Factory create(
      Provider<BringFriendsRepository> repositoryProvider) {
    return new BringFriendsSharedViewModel_Factory(repositoryProvider);
  }

  public static BringFriendsSharedViewModel newInstance(BringFriendsRepository repository) {
    return new BringFriendsSharedViewModel(repository);
  }
}
