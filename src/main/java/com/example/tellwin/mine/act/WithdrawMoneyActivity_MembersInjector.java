/*
 * Supplies a WithdrawMoneyActivity with its presenter by taking an instance from the given
 * Provider and writing it into the activity's mPresenter field.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.WithdrawMoneyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawMoneyActivity_MembersInjector implements MembersInjector<WithdrawMoneyActivity> {
  private final Provider<WithdrawMoneyPresenter> mPresenterProvider;

  public WithdrawMoneyActivity_MembersInjector(Provider<WithdrawMoneyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawMoneyActivity> create(
      Provider<WithdrawMoneyPresenter> mPresenterProvider) {
    return new WithdrawMoneyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawMoneyActivity instance) {
    // A null activity is rejected with an explicit message before the field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for setting the field alone; unlike injectMembers it does not check for null.
   */
  public static void injectMPresenter(WithdrawMoneyActivity instance, Provider<WithdrawMoneyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
