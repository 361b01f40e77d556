/*
 * Makes CreditsExchangePresenter instances for Dagger, constructing each one with the TwjfApi from
 * the provider and then running the members injector over it.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditsExchangePresenter_Factory implements Factory<CreditsExchangePresenter> {
  private final MembersInjector<CreditsExchangePresenter> creditsExchangePresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public CreditsExchangePresenter_Factory(
      MembersInjector<CreditsExchangePresenter> creditsExchangePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.creditsExchangePresenterMembersInjector = creditsExchangePresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public CreditsExchangePresenter get() {
    // A fresh presenter is created on every get(), so each instance's own fields start from their
    // initial values.
    return MembersInjectors.injectMembers(
        creditsExchangePresenterMembersInjector, new CreditsExchangePresenter(mApiProvider.get()));
  }
  /**
   * Static creator forwarding the injector and the API provider to the constructor.
   */
  public static Factory<CreditsExchangePresenter> create(
      MembersInjector<CreditsExchangePresenter> creditsExchangePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new CreditsExchangePresenter_Factory(creditsExchangePresenterMembersInjector, mApiProvider);
  }
}
