/*
 * Fills a MineAttentionActivity's mPresenter field from a Dagger Provider, either through the
 * MembersInjector returned by create or through the static injectMPresenter helper; each injection
 * asks the provider for one presenter.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.MineAttentionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineAttentionActivity_MembersInjector implements MembersInjector<MineAttentionActivity> {
  private final Provider<MineAttentionPresenter> mPresenterProvider;

  public MineAttentionActivity_MembersInjector(Provider<MineAttentionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineAttentionActivity> create(
      Provider<MineAttentionPresenter> mPresenterProvider) {
    return new MineAttentionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineAttentionActivity instance) {
    // A null target fails here before the provider is asked for anything; the static
    // injectMPresenter helper skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineAttentionActivity instance, Provider<MineAttentionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
