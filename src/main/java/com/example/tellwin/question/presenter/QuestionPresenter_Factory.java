/*
 * Supplies QuestionPresenter instances for injection. get constructs a presenter around the
 * TwjfApi the provider returns, then passes it through the members injector before returning it;
 * create is a static shortcut for the constructor.
 */
package com.example.tellwin.question.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final MembersInjector<QuestionPresenter> questionPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public QuestionPresenter_Factory(
      MembersInjector<QuestionPresenter> questionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.questionPresenterMembersInjector = questionPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public QuestionPresenter get() {
    // A new presenter and a fresh provider lookup on every get, so upload state is never shared
    // between instances from this factory.
    return MembersInjectors.injectMembers(
        questionPresenterMembersInjector, new QuestionPresenter(mApiProvider.get()));
  }

  public static Factory<QuestionPresenter> create(
      MembersInjector<QuestionPresenter> questionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new QuestionPresenter_Factory(questionPresenterMembersInjector, mApiProvider);
  }
}
