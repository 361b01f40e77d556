/*
 * Supplies LoginRegisterActivity with its LoginRegisterPresenter through Dagger. injectMembers
 * throws on a null activity, then stores the presenter from the provider in the activity's
 * mPresenter field; the static injectMPresenter makes the same write without the null check.
 * initViews calls attachView right after injection, so the field must be set by then.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.LoginRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegisterActivity_MembersInjector implements MembersInjector<LoginRegisterActivity> {
  private final Provider<LoginRegisterPresenter> mPresenterProvider;

  public LoginRegisterActivity_MembersInjector(
      Provider<LoginRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginRegisterActivity> create(
      Provider<LoginRegisterPresenter> mPresenterProvider) {
    return new LoginRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(LoginRegisterActivity instance,
      Provider<LoginRegisterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
