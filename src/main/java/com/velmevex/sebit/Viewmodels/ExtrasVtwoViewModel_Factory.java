/*
 * Produces ExtrasVtwoViewModel objects: get() takes an ExtrasVtwoRepository from the stored
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.ExtrasVtwoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtrasVtwoViewModel_Factory implements Factory<ExtrasVtwoViewModel> {
  private final Provider<ExtrasVtwoRepository> repositoryProvider;

  public ExtrasVtwoViewModel_Factory(Provider<ExtrasVtwoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExtrasVtwoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExtrasVtwoViewModel_Factory create(
      Provider<ExtrasVtwoRepository> repositoryProvider) {
    // This wraps the given provider in a new factory; it matches calling the constructor directly.
    return new ExtrasVtwoViewModel_Factory(repositoryProvider);
  }

  public static ExtrasVtwoViewModel newInstance(ExtrasVtwoRepository repository) {
    return new ExtrasVtwoViewModel(repository);
  }
}
