/*
 * Supplies FeedBackActivity with its FeedBackPresenter through Dagger. injectMembers rejects a
 * null activity, then writes the presenter taken from the provider into the activity's mPresenter
 * field. The static injectMPresenter makes the same write without the null check. The activity
 * must be injected before anything reads mPresenter.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(FeedBackActivity instance,
      Provider<FeedBackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
