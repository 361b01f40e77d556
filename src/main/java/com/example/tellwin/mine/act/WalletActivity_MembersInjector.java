/*
 * Fills the activity's two presenter fields from their providers, the MinePresenter first and then
 * the WalletPresenter. injectMembers throws NullPointerException for a null activity. The static
 * injectMinePresenter and injectMPresenter each set one field and do no null check. Every
 * assignment takes its own get() from its provider, so whether instances are shared depends on how
 * each provider is scoped.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.MinePresenter;
import com.example.tellwin.mine.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<MinePresenter> minePresenterProvider;

  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletActivity_MembersInjector(Provider<MinePresenter> minePresenterProvider,
      Provider<WalletPresenter> mPresenterProvider) {
    this.minePresenterProvider = minePresenterProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<MinePresenter> minePresenterProvider,
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletActivity_MembersInjector(minePresenterProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.minePresenter = minePresenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMinePresenter(WalletActivity instance,
      Provider<MinePresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }

  public static void injectMPresenter(WalletActivity instance,
      Provider<WalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
