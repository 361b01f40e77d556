/*
 * Supplies AttentionQuestionPresenter instances to Dagger, creating a new presenter on each get()
 * call from the TwjfApi the provider returns and then applying member injection to it.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttentionQuestionPresenter_Factory implements Factory<AttentionQuestionPresenter> {
  private final MembersInjector<AttentionQuestionPresenter>
      attentionQuestionPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public AttentionQuestionPresenter_Factory(
      MembersInjector<AttentionQuestionPresenter> attentionQuestionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.attentionQuestionPresenterMembersInjector = attentionQuestionPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public AttentionQuestionPresenter get() {
    // The provider is queried on every get(), so whether presenters share one TwjfApi depends on
    // how that provider is bound.
    return MembersInjectors.injectMembers(
        attentionQuestionPresenterMembersInjector, new AttentionQuestionPresenter(mApiProvider.get()));
  }
  /**
   * Static entry point used in place of the constructor; it only wraps the two arguments in a new
   * factory.
   */
  public static Factory<AttentionQuestionPresenter> create(
      MembersInjector<AttentionQuestionPresenter> attentionQuestionPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new AttentionQuestionPresenter_Factory(attentionQuestionPresenterMembersInjector, mApiProvider);
  }
}
