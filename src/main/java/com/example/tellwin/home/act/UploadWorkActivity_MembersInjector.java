/*
 * Fills UploadWorkActivity's mPresenter from a Provider, calling get on each injection.
 * injectMembers throws NullPointerException for a null activity, while the static injectMPresenter
 * assigns without that check.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.UploadWorkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadWorkActivity_MembersInjector implements MembersInjector<UploadWorkActivity> {
  private final Provider<UploadWorkPresenter> mPresenterProvider;

  public UploadWorkActivity_MembersInjector(Provider<UploadWorkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadWorkActivity> create(
      Provider<UploadWorkPresenter> mPresenterProvider) {
    return new UploadWorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadWorkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(UploadWorkActivity instance,
      Provider<UploadWorkPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
