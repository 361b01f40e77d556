/*
 * Dagger factory for OrderDetailPresenter: get() constructs a new presenter with the TwjfApi from
 * mApiProvider, then applies the members injector to it and returns it. Every get() yields its own
 * instance, and create() is a static shortcut for the constructor.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private final Provider<TwjfApi> mApiProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Injection runs on the instance just built, after its constructor has stored the API; that
    // same instance is returned.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector, new OrderDetailPresenter(mApiProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<TwjfApi> mApiProvider) {
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector, mApiProvider);
  }
}
