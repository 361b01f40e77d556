/*
 * Builds ActivityDetailPresenter instances for Dagger. Each get constructs a new presenter with a
 * TwjfApi taken from the provider at that moment, then runs the members injector on it and returns
 * that same instance. create is a static shortcut for the constructor.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityDetailPresenter_Factory implements Factory<ActivityDetailPresenter> {
  private final MembersInjector<ActivityDetailPresenter>
      activityDetailPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public ActivityDetailPresenter_Factory(
      MembersInjector<ActivityDetailPresenter> activityDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.activityDetailPresenterMembersInjector = activityDetailPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ActivityDetailPresenter get() {
    // Constructor injection has to come first, because the members injector works on an instance
    // that already exists.
    return MembersInjectors.injectMembers(
        activityDetailPresenterMembersInjector,
        new ActivityDetailPresenter(mApiProvider.get()));
  }

  public static Factory<ActivityDetailPresenter> create(
      MembersInjector<ActivityDetailPresenter> activityDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new ActivityDetailPresenter_Factory(
        activityDetailPresenterMembersInjector, mApiProvider);
  }
}
