/*
 * Injects an OrderDetailPresenter taken from a Dagger Provider into OrderDetailActivity's
 * mPresenter field, either through the MembersInjector that create wraps around the provider or
 * through the static injectMPresenter; the provider's scope decides whether callers share one
 * presenter.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches a value from the provider again, so injecting twice replaces the presenter
    // unless the provider returns the same one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderDetailActivity instance, Provider<OrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
