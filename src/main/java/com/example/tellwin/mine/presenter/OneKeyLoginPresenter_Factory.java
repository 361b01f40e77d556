/*
 * Dagger factory for OneKeyLoginPresenter: get() builds a new presenter with the TwjfApi from
 * mApiProvider, then runs the members injector on that instance and returns it. Each call to get()
 * creates a separate presenter; create() is a static shortcut for the constructor.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OneKeyLoginPresenter_Factory implements Factory<OneKeyLoginPresenter> {
  private final MembersInjector<OneKeyLoginPresenter> oneKeyLoginPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public OneKeyLoginPresenter_Factory(
      MembersInjector<OneKeyLoginPresenter> oneKeyLoginPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.oneKeyLoginPresenterMembersInjector = oneKeyLoginPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public OneKeyLoginPresenter get() {
    // Construction precedes member injection because the injector needs the instance; the same
    // instance is returned.
    return MembersInjectors.injectMembers(
        oneKeyLoginPresenterMembersInjector, new OneKeyLoginPresenter(mApiProvider.get()));
  }

  public static Factory<OneKeyLoginPresenter> create(
      MembersInjector<OneKeyLoginPresenter> oneKeyLoginPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new OneKeyLoginPresenter_Factory(oneKeyLoginPresenterMembersInjector, mApiProvider);
  }
}
