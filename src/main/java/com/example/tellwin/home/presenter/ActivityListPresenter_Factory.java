/*
 * Builds ActivityListPresenter instances for Dagger. Each get constructs a new presenter with a
 * TwjfApi taken from the provider at that moment, then runs the members injector on it and returns
 * that same instance. create is a static shortcut for the constructor.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityListPresenter_Factory implements Factory<ActivityListPresenter> {
  private final MembersInjector<ActivityListPresenter>
      activityListPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public ActivityListPresenter_Factory(
      MembersInjector<ActivityListPresenter> activityListPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.activityListPresenterMembersInjector = activityListPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ActivityListPresenter get() {
    // The presenter is built before member injection, because the injector needs an existing
    // instance.
    return MembersInjectors.injectMembers(
        activityListPresenterMembersInjector,
        new ActivityListPresenter(mApiProvider.get()));
  }

  public static Factory<ActivityListPresenter> create(
      MembersInjector<ActivityListPresenter> activityListPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new ActivityListPresenter_Factory(
        activityListPresenterMembersInjector, mApiProvider);
  }
}
