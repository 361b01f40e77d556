/*
 * Dagger factory that builds a SharePresenter on demand. get creates a new instance with a TwjfApi
 * from its provider, then runs the members injector on it before returning it.
 */
package com.example.tellwin.view;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public SharePresenter get() {
    // Constructor injection comes first and member injection second, so each get call returns a
    // new, fully injected presenter.
    return MembersInjectors.injectMembers(
        sharePresenterMembersInjector, new SharePresenter(mApiProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new SharePresenter_Factory(sharePresenterMembersInjector, mApiProvider);
  }
}
