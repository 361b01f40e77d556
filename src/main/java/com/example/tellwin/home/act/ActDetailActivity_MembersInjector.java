/*
 * Sets ActDetailActivity's presenter for Dagger: injectMembers takes one ActivityDetailPresenter
 * from the provider it was built with and assigns it to mPresenter.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.ActivityDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActDetailActivity_MembersInjector implements MembersInjector<ActDetailActivity> {
  private final Provider<ActivityDetailPresenter> mPresenterProvider;

  public ActDetailActivity_MembersInjector(Provider<ActivityDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActDetailActivity> create(
      Provider<ActivityDetailPresenter> mPresenterProvider) {
    return new ActDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActDetailActivity instance) {
    // A null target fails at once with a message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that skips the null check and uses the provider passed in.
   */
  public static void injectMPresenter(
      ActDetailActivity instance, Provider<ActivityDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
