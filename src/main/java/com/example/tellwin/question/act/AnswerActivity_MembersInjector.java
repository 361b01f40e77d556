/*
 * Gives an AnswerActivity its AnswerPresenter by pulling one from the provider at injection time
 * and writing it to the activity's mPresenter field. The constructor and create only store the
 * provider.
 */
package com.example.tellwin.question.act;

import com.example.tellwin.question.presenter.AnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerActivity_MembersInjector implements MembersInjector<AnswerActivity> {
  private final Provider<AnswerPresenter> mPresenterProvider;

  public AnswerActivity_MembersInjector(Provider<AnswerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerActivity> create(
      Provider<AnswerPresenter> mPresenterProvider) {
    return new AnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerActivity instance) {
    // Null is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static form has no null check, so a null activity still causes one provider call before
   * the field write fails.
   */
  public static void injectMPresenter(AnswerActivity instance,
      Provider<AnswerPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
