/*
 * Dagger factory for MineAttentionPresenter. On each get() it takes a TwjfApi from the provider,
 * constructs a new presenter, and runs members injection on it before returning. Because of this,
 * the paging state starts fresh in every instance it produces. create() builds the factory from
 * the injector and provider.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MineAttentionPresenter_Factory implements Factory<MineAttentionPresenter> {
  private final MembersInjector<MineAttentionPresenter> mineAttentionPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public MineAttentionPresenter_Factory(
      MembersInjector<MineAttentionPresenter> mineAttentionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.mineAttentionPresenterMembersInjector = mineAttentionPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public MineAttentionPresenter get() {
    // The returned object is the one just constructed, after its injected fields are set.
    return MembersInjectors.injectMembers(
        mineAttentionPresenterMembersInjector, new MineAttentionPresenter(mApiProvider.get()));
  }

  public static Factory<MineAttentionPresenter> create(
      MembersInjector<MineAttentionPresenter> mineAttentionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new MineAttentionPresenter_Factory(mineAttentionPresenterMembersInjector, mApiProvider);
  }
}
