/*
 * Supplies AnswerPresenter instances for injection. get builds a presenter from the TwjfApi
 * provider, runs it through the members injector and returns it; create is a static shortcut for
 * the constructor.
 */
package com.example.tellwin.question.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerPresenter_Factory implements Factory<AnswerPresenter> {
  private final MembersInjector<AnswerPresenter> answerPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public AnswerPresenter_Factory(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.answerPresenterMembersInjector = answerPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AnswerPresenter get() {
    // Every get makes a new presenter with a fresh provider lookup; nothing is cached.
    return MembersInjectors.injectMembers(
        answerPresenterMembersInjector, new AnswerPresenter(mApiProvider.get()));
  }

  public static Factory<AnswerPresenter> create(
      MembersInjector<AnswerPresenter> answerPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new AnswerPresenter_Factory(answerPresenterMembersInjector, mApiProvider);
  }
}
