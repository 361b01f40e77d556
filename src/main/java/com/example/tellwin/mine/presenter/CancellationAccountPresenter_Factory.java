/*
 * Provides CancellationAccountPresenter instances to Dagger; each get() constructs a new presenter
 * from the TwjfApi the provider supplies and then lets the members injector fill in anything the
 * constructor does not take.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancellationAccountPresenter_Factory implements Factory<CancellationAccountPresenter> {
  private final MembersInjector<CancellationAccountPresenter>
      cancellationAccountPresenterMembersInjector;
  private final Provider<TwjfApi> mApiProvider;
  public CancellationAccountPresenter_Factory(
      MembersInjector<CancellationAccountPresenter> cancellationAccountPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.cancellationAccountPresenterMembersInjector = cancellationAccountPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }
  @Override
  public CancellationAccountPresenter get() {
    // Order matters here: the constructor runs first with the API, and member injection runs on
    // the finished object before it is returned.
    return MembersInjectors.injectMembers(
        cancellationAccountPresenterMembersInjector, new CancellationAccountPresenter(mApiProvider.get()));
  }
  /**
   * Static method that creates the factory from the same two dependencies.
   */
  public static Factory<CancellationAccountPresenter> create(
      MembersInjector<CancellationAccountPresenter> cancellationAccountPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new CancellationAccountPresenter_Factory(cancellationAccountPresenterMembersInjector, mApiProvider);
  }
}
