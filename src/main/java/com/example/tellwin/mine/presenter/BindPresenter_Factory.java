/*
 * Gives Dagger new BindPresenter instances, each built from the provider's TwjfApi and then passed
 * through the members injector.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPresenter_Factory implements Factory<BindPresenter> {
  private final MembersInjector<BindPresenter> bindPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public BindPresenter_Factory(
      MembersInjector<BindPresenter> bindPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.bindPresenterMembersInjector = bindPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public BindPresenter get() {
    // The injector call returns the same presenter it received, so get() returns the object it
    // just constructed with member injection already applied.
    return MembersInjectors.injectMembers(
        bindPresenterMembersInjector, new BindPresenter(mApiProvider.get()));
  }
  /**
   * Static factory method wrapping the constructor.
   */
  public static Factory<BindPresenter> create(
      MembersInjector<BindPresenter> bindPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new BindPresenter_Factory(bindPresenterMembersInjector, mApiProvider);
  }
}
