/*
 * Fills CreditsExchangeActivity's presenter field from a Provider; initViews depends on this
 * before it calls attachView. injectMembers rejects a null activity with NullPointerException and
 * then assigns mPresenter. The static injectMPresenter makes the same assignment without the
 * check, and create only wraps the provider.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.CreditsExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditsExchangeActivity_MembersInjector implements MembersInjector<CreditsExchangeActivity> {
  private final Provider<CreditsExchangePresenter> mPresenterProvider;

  public CreditsExchangeActivity_MembersInjector(
      Provider<CreditsExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreditsExchangeActivity> create(
      Provider<CreditsExchangePresenter> mPresenterProvider) {
    return new CreditsExchangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreditsExchangeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() again on every injection, so a repeat call replaces the presenter the activity
    // already holds.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CreditsExchangeActivity instance, Provider<CreditsExchangePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
