/*
 * Fills FeeDescriptionActivity's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise assigns mPresenter from get().
 * injectMPresenter makes the same assignment without the null check, and create only wraps the
 * provider.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.FeeDescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeDescriptionActivity_MembersInjector implements MembersInjector<FeeDescriptionActivity> {
  private final Provider<FeeDescriptionPresenter> mPresenterProvider;

  public FeeDescriptionActivity_MembersInjector(Provider<FeeDescriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeeDescriptionActivity> create(
      Provider<FeeDescriptionPresenter> mPresenterProvider) {
    return new FeeDescriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeeDescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A repeat injection reassigns the field from a fresh get() call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      FeeDescriptionActivity instance, Provider<FeeDescriptionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
