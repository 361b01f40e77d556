/*
 * Dagger factory for IdentitySelectPresenter. get() takes a TwjfApi from its provider on each
 * call, constructs a new presenter with it, and returns that instance only after the members
 * injector has filled any injected fields. create() is the static way to build the factory.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentitySelectPresenter_Factory implements Factory<IdentitySelectPresenter> {
  private final MembersInjector<IdentitySelectPresenter> identitySelectPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public IdentitySelectPresenter_Factory(
      MembersInjector<IdentitySelectPresenter> identitySelectPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.identitySelectPresenterMembersInjector = identitySelectPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public IdentitySelectPresenter get() {
    // Injection is applied to the new instance, and that same instance is returned.
    return MembersInjectors.injectMembers(
        identitySelectPresenterMembersInjector, new IdentitySelectPresenter(mApiProvider.get()));
  }

  public static Factory<IdentitySelectPresenter> create(
      MembersInjector<IdentitySelectPresenter> identitySelectPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new IdentitySelectPresenter_Factory(identitySelectPresenterMembersInjector, mApiProvider);
  }
}
