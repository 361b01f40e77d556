/*
 * Fills CancellationActivity's presenter field from a Provider, which is why mPresenter cannot be
 * private. injectMembers throws NullPointerException for a null activity and otherwise assigns the
 * field. The static injectMPresenter makes the same assignment without the null check, and create
 * only wraps the provider in a new instance.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.CancellationAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancellationActivity_MembersInjector implements MembersInjector<CancellationActivity> {
  private final Provider<CancellationAccountPresenter> mPresenterProvider;

  public CancellationActivity_MembersInjector(
      Provider<CancellationAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancellationActivity> create(
      Provider<CancellationAccountPresenter> mPresenterProvider) {
    return new CancellationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancellationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice reassigns the field from a new get().
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CancellationActivity instance, Provider<CancellationAccountPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
