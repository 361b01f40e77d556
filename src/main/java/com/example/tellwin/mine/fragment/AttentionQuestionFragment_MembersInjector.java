/*
 * Sets the presenter field of an AttentionQuestionFragment from a Provider, which is how the
 * component's inject call in initView fills mPresenter. The field is package-private, so this
 * class has to stay in the fragment's package.
 */
package com.example.tellwin.mine.fragment;

import com.example.tellwin.mine.presenter.AttentionQuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionQuestionFragment_MembersInjector
    implements MembersInjector<AttentionQuestionFragment> {
  private final Provider<AttentionQuestionPresenter> mPresenterProvider;

  public AttentionQuestionFragment_MembersInjector(
      Provider<AttentionQuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionQuestionFragment> create(
      Provider<AttentionQuestionPresenter> mPresenterProvider) {
    return new AttentionQuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionQuestionFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether fragments share a presenter depends on
    // how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AttentionQuestionFragment instance, Provider<AttentionQuestionPresenter> mPresenterProvider) {
    // This is the same write without the null check, so a null instance fails with a
    // NullPointerException on the assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
