/*
 * Dagger factory for FeeDescriptionPresenter. Each get() pulls a TwjfApi from the provider, builds
 * a new presenter with it through the constructor, and then runs the members injector on that
 * instance before returning it. create() wraps the injector and provider into a factory without
 * calling either.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeeDescriptionPresenter_Factory implements Factory<FeeDescriptionPresenter> {
  private final MembersInjector<FeeDescriptionPresenter> feeDescriptionPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public FeeDescriptionPresenter_Factory(
      MembersInjector<FeeDescriptionPresenter> feeDescriptionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.feeDescriptionPresenterMembersInjector = feeDescriptionPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FeeDescriptionPresenter get() {
    // The constructor runs first, so field injection happens only on a presenter that already
    // holds its api.
    return MembersInjectors.injectMembers(
        feeDescriptionPresenterMembersInjector, new FeeDescriptionPresenter(mApiProvider.get()));
  }

  public static Factory<FeeDescriptionPresenter> create(
      MembersInjector<FeeDescriptionPresenter> feeDescriptionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new FeeDescriptionPresenter_Factory(feeDescriptionPresenterMembersInjector, mApiProvider);
  }
}
