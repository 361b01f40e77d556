/*
 * Dagger injector that fills ShareDialog's mPresenter field by calling the provider on every
 * injection.
 */
package com.example.tellwin.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<SharePresenter> mPresenterProvider;

  public ShareDialog_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareDialog> create(Provider<SharePresenter> mPresenterProvider) {
    return new ShareDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    // A null dialog fails fast with a message. injectMPresenter below has no such check, so the
    // field write itself would throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ShareDialog instance,
      Provider<SharePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
