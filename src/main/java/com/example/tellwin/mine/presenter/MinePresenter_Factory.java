/*
 * Dagger factory for MinePresenter: get() constructs a new presenter with the TwjfApi from
 * mApiProvider, then applies the members injector to it and returns it. Every get() gives a fresh
 * instance; create() simply wraps the constructor.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector, Provider<TwjfApi> mApiProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MinePresenter get() {
    // Members are injected into the already built presenter, so the constructor argument is set
    // before any injected field.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(mApiProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, mApiProvider);
  }
}
