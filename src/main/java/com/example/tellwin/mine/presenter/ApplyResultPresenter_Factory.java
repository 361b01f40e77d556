/*
 * Builds ApplyResultPresenter instances for Dagger: each get() constructs a new presenter from the
 * TwjfApi the provider supplies, then runs the members injector over it before returning it.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyResultPresenter_Factory implements Factory<ApplyResultPresenter> {
  private final MembersInjector<ApplyResultPresenter> applyResultPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public ApplyResultPresenter_Factory(
      MembersInjector<ApplyResultPresenter> applyResultPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.applyResultPresenterMembersInjector = applyResultPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public ApplyResultPresenter get() {
    // injectMembers passes the fresh presenter to the injector and returns that same instance, so
    // member injection happens only after constructor injection.
    return MembersInjectors.injectMembers(
        applyResultPresenterMembersInjector, new ApplyResultPresenter(mApiProvider.get()));
  }
  public static Factory<ApplyResultPresenter> create(
      MembersInjector<ApplyResultPresenter> applyResultPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new ApplyResultPresenter_Factory(applyResultPresenterMembersInjector, mApiProvider);
  }
}
