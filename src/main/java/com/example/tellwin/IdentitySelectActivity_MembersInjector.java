/*
 * Dagger members injector that sets an IdentitySelectActivity's mPresenter field from a provider.
 * create wraps the constructor. Both injectMembers and the static injectMPresenter call the
 * provider's get once per injection, so the activity receives whatever instance that provider
 * returns.
 */
package com.example.tellwin;

import com.example.tellwin.mine.presenter.IdentitySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentitySelectActivity_MembersInjector implements MembersInjector<IdentitySelectActivity> {
  private final Provider<IdentitySelectPresenter> mPresenterProvider;

  public IdentitySelectActivity_MembersInjector(Provider<IdentitySelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentitySelectActivity> create(
      Provider<IdentitySelectPresenter> mPresenterProvider) {
    return new IdentitySelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentitySelectActivity instance) {
    // Rejects a null activity up front with a NullPointerException instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(IdentitySelectActivity instance,
      Provider<IdentitySelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
