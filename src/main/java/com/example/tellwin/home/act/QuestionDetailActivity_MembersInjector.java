/*
 * Fills the mPresenter field of a QuestionDetailActivity with a QuestionDetailPresenter from a
 * Dagger Provider. injectMembers checks for a null activity first; injectMPresenter makes the same
 * assignment without that check.
 */
package com.example.tellwin.home.act;

import com.example.tellwin.home.presenter.QuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionDetailActivity_MembersInjector implements MembersInjector<QuestionDetailActivity> {
  /**
   * Queried on every injection, so the provider's scope decides whether the presenter is shared
   * between activities.
   */
  private final Provider<QuestionDetailPresenter> mPresenterProvider;

  public QuestionDetailActivity_MembersInjector(Provider<QuestionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionDetailActivity> create(
      Provider<QuestionDetailPresenter> mPresenterProvider) {
    return new QuestionDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      QuestionDetailActivity instance, Provider<QuestionDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
