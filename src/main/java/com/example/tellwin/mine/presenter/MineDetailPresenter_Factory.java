/*
 * Dagger factory for MineDetailPresenter: get() builds a new presenter with the TwjfApi taken from
 * mApiProvider, then runs the members injector on it before returning it. Each get() call yields a
 * new presenter, with the API fetched from the provider at that moment, and create() is a static
 * shortcut for the constructor.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineDetailPresenter_Factory implements Factory<MineDetailPresenter> {
  private final MembersInjector<MineDetailPresenter> mineDetailPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public MineDetailPresenter_Factory(
      MembersInjector<MineDetailPresenter> mineDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.mineDetailPresenterMembersInjector = mineDetailPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MineDetailPresenter get() {
    // The presenter is constructed first because member injection works on an existing instance;
    // the injected instance is the one returned.
    return MembersInjectors.injectMembers(
        mineDetailPresenterMembersInjector, new MineDetailPresenter(mApiProvider.get()));
  }

  public static Factory<MineDetailPresenter> create(
      MembersInjector<MineDetailPresenter> mineDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new MineDetailPresenter_Factory(mineDetailPresenterMembersInjector, mApiProvider);
  }
}
