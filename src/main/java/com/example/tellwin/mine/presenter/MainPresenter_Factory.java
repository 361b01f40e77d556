/*
 * Dagger factory for MainPresenter. get() constructs a new presenter around a TwjfApi taken from
 * the provider and then runs the members injector on it. create() wraps both dependencies into a
 * factory.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<TwjfApi> mApiProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MainPresenter get() {
    // A new instance is created on every call, so it is never cached.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter(mApiProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector, Provider<TwjfApi> mApiProvider) {
    return new MainPresenter_Factory(mainPresenterMembersInjector, mApiProvider);
  }
}
