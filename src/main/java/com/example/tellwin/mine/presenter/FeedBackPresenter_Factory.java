/*
 * Dagger factory for FeedBackPresenter. Every get() asks the provider for a TwjfApi and constructs
 * a fresh presenter, so two calls give two instances. Members injection then runs on the new
 * object before it is handed out.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    return MembersInjectors.injectMembers(
        feedBackPresenterMembersInjector, new FeedBackPresenter(mApiProvider.get()));
  }

  /**
   * Static entry point that stores the injector and provider. Neither is touched until get() is
   * called.
   */
  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new FeedBackPresenter_Factory(feedBackPresenterMembersInjector, mApiProvider);
  }
}
