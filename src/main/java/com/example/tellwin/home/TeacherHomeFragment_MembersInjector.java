/*
 * Fills the mPresenter field of a TeacherHomeFragment from a Provider, either through the
 * MembersInjector interface or through the static helper. Each call asks the provider again, so
 * whether the fragment gets a new or a shared presenter depends on how that provider is scoped.
 */
package com.example.tellwin.home;

import com.example.tellwin.home.presenter.AnwerHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherHomeFragment_MembersInjector implements MembersInjector<TeacherHomeFragment> {
  private final Provider<AnwerHomePresenter> mPresenterProvider;

  public TeacherHomeFragment_MembersInjector(Provider<AnwerHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherHomeFragment> create(
      Provider<AnwerHomePresenter> mPresenterProvider) {
    return new TeacherHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherHomeFragment instance) {
    // Rejects a null fragment up front with a clear message, instead of failing later on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form of the same assignment; it has no null check, so a null instance throws from the
   * field write itself.
   */
  public static void injectMPresenter(TeacherHomeFragment instance,
      Provider<AnwerHomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
