/*
 * Creates AttentionTeacherPresenter objects for Dagger: get() calls the constructor with the
 * TwjfApi from the provider and runs the members injector on the result.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttentionTeacherPresenter_Factory implements Factory<AttentionTeacherPresenter> {
  private final MembersInjector<AttentionTeacherPresenter> attentionTeacherPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public AttentionTeacherPresenter_Factory(
      MembersInjector<AttentionTeacherPresenter> attentionTeacherPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.attentionTeacherPresenterMembersInjector = attentionTeacherPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public AttentionTeacherPresenter get() {
    // Construction happens before member injection, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        attentionTeacherPresenterMembersInjector, new AttentionTeacherPresenter(mApiProvider.get()));
  }
  /**
   * Static helper that only forwards both dependencies to the constructor and returns the factory
   * typed as Factory.
   */
  public static Factory<AttentionTeacherPresenter> create(
      MembersInjector<AttentionTeacherPresenter> attentionTeacherPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new AttentionTeacherPresenter_Factory(attentionTeacherPresenterMembersInjector, mApiProvider);
  }
}
