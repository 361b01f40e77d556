/*
 * Builds NormalHomePresenter instances for Dagger. Each get constructs a new presenter with a
 * TwjfApi taken from the provider at that moment, then runs the members injector on it and returns
 * that same instance. create is a static shortcut for the constructor.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NormalHomePresenter_Factory implements Factory<NormalHomePresenter> {
  private final MembersInjector<NormalHomePresenter> normalHomePresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public NormalHomePresenter_Factory(
      MembersInjector<NormalHomePresenter> normalHomePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.normalHomePresenterMembersInjector = normalHomePresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NormalHomePresenter get() {
    // The presenter is built before member injection, because the injector needs an existing
    // instance.
    return MembersInjectors.injectMembers(
        normalHomePresenterMembersInjector, new NormalHomePresenter(mApiProvider.get()));
  }

  public static Factory<NormalHomePresenter> create(
      MembersInjector<NormalHomePresenter> normalHomePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new NormalHomePresenter_Factory(normalHomePresenterMembersInjector, mApiProvider);
  }
}
