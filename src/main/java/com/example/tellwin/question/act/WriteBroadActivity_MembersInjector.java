/*
 * Fills a WriteBroadActivity's mPresenter field with a WriteBroadPresenter taken from the
 * provider. The constructor and create only store the provider, and the presenter is requested on
 * each injection call.
 */
package com.example.tellwin.question.act;

import com.example.tellwin.question.presenter.WriteBroadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteBroadActivity_MembersInjector implements MembersInjector<WriteBroadActivity> {
  private final Provider<WriteBroadPresenter> mPresenterProvider;

  public WriteBroadActivity_MembersInjector(Provider<WriteBroadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WriteBroadActivity> create(
      Provider<WriteBroadPresenter> mPresenterProvider) {
    return new WriteBroadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WriteBroadActivity instance) {
    // Rejects a null activity before asking the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Skips the null check, so a null activity still triggers a provider call before failing.
   */
  public static void injectMPresenter(WriteBroadActivity instance,
      Provider<WriteBroadPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
