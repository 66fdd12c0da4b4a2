/*
 * Makes CourseSuccessViewModel objects: the constructor stores a CourseSuccessRepository provider,
 * and get() fetches a repository from it and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.velmevex.sebit.Viewmodels;

import com.velmevex.sebit.Repository.CourseSuccessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseSuccessViewModel_Factory implements Factory<CourseSuccessViewModel> {
  private final Provider<CourseSuccessRepository> repositoryProvider;

  public CourseSuccessViewModel_Factory(Provider<CourseSuccessRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CourseSuccessViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CourseSuccessViewModel_Factory create(
      Provider<CourseSuccessRepository> repositoryProvider) {
    return new CourseSuccessViewModel_Factory(repositoryProvider);
  }

  public static CourseSuccessViewModel newInstance(CourseSuccessRepository repository) {
    // Callers that already hold a repository can call this directly and skip the provider.
    return new CourseSuccessViewModel(repository);
  }
}
