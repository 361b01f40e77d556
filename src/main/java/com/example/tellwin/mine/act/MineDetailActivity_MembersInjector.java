/*
 * Supplies MineDetailActivity with its presenter: injectMembers, reached through the instance from
 * create, writes one MineDetailPresenter from the provider into mPresenter, and injectMPresenter
 * does the same write as a static call.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.MineDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineDetailActivity_MembersInjector implements MembersInjector<MineDetailActivity> {
  private final Provider<MineDetailPresenter> mPresenterProvider;

  public MineDetailActivity_MembersInjector(Provider<MineDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineDetailActivity> create(
      Provider<MineDetailPresenter> mPresenterProvider) {
    return new MineDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineDetailActivity instance) {
    // A null activity is rejected before the provider's get runs; the static injectMPresenter path
    // has no null check of its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineDetailActivity instance, Provider<MineDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
