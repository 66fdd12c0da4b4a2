/*
 * Constructs PersonalizationOnBoardSharedViewModel instances for injection. The factory keeps a
 * PersonalizationOnBoardRepository provider, and get() asks it for a repository on each call and
 * passes that repository to newInstance, which runs the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.PersonalizationOnBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalizationOnBoardSharedViewModel_Factory implements Factory<PersonalizationOnBoardSharedViewModel> {
  private final Provider<PersonalizationOnBoardRepository> repositoryProvider;

  public PersonalizationOnBoardSharedViewModel_Factory(
      Provider<PersonalizationOnBoardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalizationOnBoardSharedViewModel get() {
    // No instance is kept, so repeated calls give separate view models.
    return newInstance(repositoryProvider.get());
  }

  public static PersonalizationOnBoardSharedViewModel_Factory create(
      Provider<PersonalizationOnBoardRepository> repositoryProvider) {
    // This does the same as the public constructor, so it can be used when only the provider is at
    // hand.
    return new PersonalizationOnBoardSharedViewModel_Factory(repositoryProvider);
  }

  public static PersonalizationOnBoardSharedViewModel newInstance(
      PersonalizationOnBoardRepository repository) {
    return new PersonalizationOnBoardSharedViewModel(repository);
  }
}
