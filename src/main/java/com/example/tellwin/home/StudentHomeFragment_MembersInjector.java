/*
 * Sets the fragment's two presenter fields from their providers, using whatever instance each
 * provider's get call returns. injectMembers fills both at once and rejects a null fragment, while
 * the static methods fill one field each.
 */
package com.example.tellwin.home;

import com.example.tellwin.home.presenter.NormalHomePresenter;
import com.example.tellwin.mine.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentHomeFragment_MembersInjector
    implements MembersInjector<StudentHomeFragment> {
  private final Provider<NormalHomePresenter> mPresenterProvider;

  private final Provider<MinePresenter> minePresenterProvider;

  public StudentHomeFragment_MembersInjector(
      Provider<NormalHomePresenter> mPresenterProvider,
      Provider<MinePresenter> minePresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.minePresenterProvider = minePresenterProvider;
  }

  public static MembersInjector<StudentHomeFragment> create(
      Provider<NormalHomePresenter> mPresenterProvider,
      Provider<MinePresenter> minePresenterProvider) {
    return new StudentHomeFragment_MembersInjector(mPresenterProvider, minePresenterProvider);
  }

  /**
   * Both fields must be assigned here before initView calls attachView on them, which it does
   * straight after injecting.
   */
  @Override
  public void injectMembers(StudentHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.minePresenter = minePresenterProvider.get();
  }

  /**
   * Sets only this one field and, unlike injectMembers, does not check the fragment for null.
   */
  public static void injectMPresenter(
      StudentHomeFragment instance, Provider<NormalHomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMinePresenter(
      StudentHomeFragment instance, Provider<MinePresenter> minePresenterProvider) {
    instance.minePresenter = minePresenterProvider.get();
  }
}
