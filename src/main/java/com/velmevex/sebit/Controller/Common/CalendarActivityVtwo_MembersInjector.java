/*
 * Fills the apiService field of CalendarActivityVtwo with a FrontendApi bound under the name
 * "FrontendApi". injectMembers asks the provider for an instance on each call and passes it to the
 * static injectApiService. injectApiService writes the field directly, so it also works without an
 * injector instance. create is a static factory that does the same as the constructor.
 */
package com.velmevex.sebit.Controller.Common;

import com.velmevex.sebit.Network.Retrofit.FrontendApi;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarActivityVtwo_MembersInjector implements MembersInjector<CalendarActivityVtwo> {
  private final Provider<FrontendApi> apiServiceProvider;

  public CalendarActivityVtwo_MembersInjector(Provider<FrontendApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CalendarActivityVtwo> create(
      Provider<FrontendApi> apiServiceProvider) {
    return new CalendarActivityVtwo_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CalendarActivityVtwo instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  @InjectedFieldSignature("com.velmevex.sebit.Controller.Common.CalendarActivityVtwo.apiService")
  @Named("FrontendApi")
  public static void injectApiService(CalendarActivityVtwo instance, FrontendApi apiService) {
    instance.apiService = apiService;
  }
}
