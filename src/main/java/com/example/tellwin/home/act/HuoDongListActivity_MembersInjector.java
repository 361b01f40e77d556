/*
 * Sets the injected presenter field of a HuoDongListActivity from a Dagger Provider. Each
 * injection asks the provider again, so whether activities share one presenter depends on the
 * provider's scope.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.ActivityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuoDongListActivity_MembersInjector implements MembersInjector<HuoDongListActivity> {
  private final Provider<ActivityListPresenter> mPresenterProvider;

  public HuoDongListActivity_MembersInjector(Provider<ActivityListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HuoDongListActivity> create(
      Provider<ActivityListPresenter> mPresenterProvider) {
    return new HuoDongListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HuoDongListActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only the presenter, with no null check on instance.
   */
  public static void injectMPresenter(
      HuoDongListActivity instance, Provider<ActivityListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
