/*
 * Writes CallService's @Inject mPresenter field from a Provider; Dagger field injection sets the
 * field directly, which is why that field cannot be private.
 */
package com.example.tellwin;

import com.example.tellwin.mine.presenter.CallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallService_MembersInjector implements MembersInjector<CallService> {
  private final Provider<CallPresenter> mPresenterProvider;

  public CallService_MembersInjector(Provider<CallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CallService> create(Provider<CallPresenter> mPresenterProvider) {
    return new CallService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CallService instance) {
    // A null target is rejected with an explicit message rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant taking the target and a Provider; each call asks the provider for a presenter,
   * so whether instances are shared depends on its scope.
   */
  public static void injectMPresenter(
      CallService instance, Provider<CallPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
