/*
 * Supplies WriteBroadPresenter instances for injection. get asks the provider for a TwjfApi,
 * builds a new presenter with it and lets the members injector fill it before returning; create is
 * a static shortcut for the constructor.
 */
package com.example.tellwin.question.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WriteBroadPresenter_Factory implements Factory<WriteBroadPresenter> {
  private final MembersInjector<WriteBroadPresenter> writeBroadPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public WriteBroadPresenter_Factory(
      MembersInjector<WriteBroadPresenter> writeBroadPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.writeBroadPresenterMembersInjector = writeBroadPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WriteBroadPresenter get() {
    // Nothing is cached: every get call builds another presenter and looks up the API again.
    return MembersInjectors.injectMembers(
        writeBroadPresenterMembersInjector, new WriteBroadPresenter(mApiProvider.get()));
  }

  public static Factory<WriteBroadPresenter> create(
      MembersInjector<WriteBroadPresenter> writeBroadPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new WriteBroadPresenter_Factory(writeBroadPresenterMembersInjector, mApiProvider);
  }
}
