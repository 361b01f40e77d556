/*
 * Sets the presenter field of an AttentionTeacherFragment from a Provider, which is how the
 * component's inject call fills mPresenter in initView. The field is package-private, so this
 * class has to stay in the fragment's package.
 */
package com.example.tellwin.mine.fragment;

import com.example.tellwin.mine.presenter.AttentionTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionTeacherFragment_MembersInjector
    implements MembersInjector<AttentionTeacherFragment> {
  private final Provider<AttentionTeacherPresenter> mPresenterProvider;

  public AttentionTeacherFragment_MembersInjector(
      Provider<AttentionTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionTeacherFragment> create(
      Provider<AttentionTeacherPresenter> mPresenterProvider) {
    return new AttentionTeacherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionTeacherFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so any sharing of presenters depends on how it is
    // scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AttentionTeacherFragment instance, Provider<AttentionTeacherPresenter> mPresenterProvider) {
    // This is the same write without the null check, so a null instance fails with a
    // NullPointerException on the assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
