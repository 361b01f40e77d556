/*
 * Dagger factory for LoginRegisterPresenter. It keeps a members injector and a TwjfApi provider,
 * and each get() builds a new presenter from a freshly provided api and then injects its members.
 * create() returns such a factory without touching either dependency.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginRegisterPresenter_Factory implements Factory<LoginRegisterPresenter> {
  private final MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public LoginRegisterPresenter_Factory(
      MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.loginRegisterPresenterMembersInjector = loginRegisterPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public LoginRegisterPresenter get() {
    // The constructor runs first, and members injection is applied to that same object.
    return MembersInjectors.injectMembers(
        loginRegisterPresenterMembersInjector, new LoginRegisterPresenter(mApiProvider.get()));
  }

  public static Factory<LoginRegisterPresenter> create(
      MembersInjector<LoginRegisterPresenter> loginRegisterPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new LoginRegisterPresenter_Factory(loginRegisterPresenterMembersInjector, mApiProvider);
  }
}
