/*
 * Builds a new CallPresenter on every get() for Dagger, using the TwjfApi the provider returns,
 * then applies member injection before handing it out.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CallPresenter_Factory implements Factory<CallPresenter> {
  private final MembersInjector<CallPresenter> callPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public CallPresenter_Factory(
      MembersInjector<CallPresenter> callPresenterMembersInjector, Provider<TwjfApi> mApiProvider) {
    this.callPresenterMembersInjector = callPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public CallPresenter get() {
    // injectMembers returns the instance it was given, after the injector has run on it.
    return MembersInjectors.injectMembers(
        callPresenterMembersInjector, new CallPresenter(mApiProvider.get()));
  }
  /**
   * Static creator that just forwards both arguments.
   */
  public static Factory<CallPresenter> create(
      MembersInjector<CallPresenter> callPresenterMembersInjector, Provider<TwjfApi> mApiProvider) {
    return new CallPresenter_Factory(callPresenterMembersInjector, mApiProvider);
  }
}
