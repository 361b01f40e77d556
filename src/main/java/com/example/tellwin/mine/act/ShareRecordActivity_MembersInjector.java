/*
 * Sets the activity's presenter field from a provider. injectMembers throws NullPointerException
 * for a null activity, while the static injectMPresenter makes the same assignment with no null
 * check. Each call takes its own get() from the provider, so whether activities share a presenter
 * depends on how the provider is scoped.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.ShareRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareRecordActivity_MembersInjector implements MembersInjector<ShareRecordActivity> {
  private final Provider<ShareRecordPresenter> mPresenterProvider;

  public ShareRecordActivity_MembersInjector(Provider<ShareRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareRecordActivity> create(
      Provider<ShareRecordPresenter> mPresenterProvider) {
    return new ShareRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShareRecordActivity instance,
      Provider<ShareRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
