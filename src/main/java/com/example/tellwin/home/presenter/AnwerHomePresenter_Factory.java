/*
 * Builds AnwerHomePresenter instances for Dagger. Each get constructs a new presenter with a
 * TwjfApi taken from the provider at that moment, then runs the members injector on it and returns
 * that same instance. create is a static shortcut for the constructor.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnwerHomePresenter_Factory implements Factory<AnwerHomePresenter> {
  private final MembersInjector<AnwerHomePresenter> anwerHomePresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public AnwerHomePresenter_Factory(
      MembersInjector<AnwerHomePresenter> anwerHomePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.anwerHomePresenterMembersInjector = anwerHomePresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AnwerHomePresenter get() {
    // Construction comes first, since member injection acts on the finished instance.
    return MembersInjectors.injectMembers(
        anwerHomePresenterMembersInjector, new AnwerHomePresenter(mApiProvider.get()));
  }

  public static Factory<AnwerHomePresenter> create(
      MembersInjector<AnwerHomePresenter> anwerHomePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new AnwerHomePresenter_Factory(anwerHomePresenterMembersInjector, mApiProvider);
  }
}
