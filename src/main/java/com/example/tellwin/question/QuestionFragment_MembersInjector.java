/*
 * Supplies a QuestionFragment with its QuestionPresenter by asking the provider for a presenter
 * and storing it in the fragment's mPresenter field. The constructor and create only hold the
 * provider, and nothing is fetched until injection runs.
 */
package com.example.tellwin.question;

import com.example.tellwin.question.presenter.QuestionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<QuestionPresenter> mPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<QuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // A null fragment fails here before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static form has no null check, so a null fragment still causes one provider call before
   * the field write fails.
   */
  public static void injectMPresenter(QuestionFragment instance,
      Provider<QuestionPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
