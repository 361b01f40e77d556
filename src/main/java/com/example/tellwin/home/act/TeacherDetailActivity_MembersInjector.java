/*
 * Assigns TeacherDetailActivity.mPresenter from a Dagger provider, calling get() on each
 * injection.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.TeacherDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherDetailActivity_MembersInjector implements MembersInjector<TeacherDetailActivity> {
  private final Provider<TeacherDetailPresenter> mPresenterProvider;

  public TeacherDetailActivity_MembersInjector(Provider<TeacherDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeacherDetailActivity> create(
      Provider<TeacherDetailPresenter> mPresenterProvider) {
    return new TeacherDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeacherDetailActivity instance) {
    // A null activity is rejected up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form for callers holding their own provider; unlike injectMembers it does no null
   * check.
   */
  public static void injectMPresenter(TeacherDetailActivity instance,
      Provider<TeacherDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
