/*
 * Dagger Factory for OrderListPresenter. Each get() takes a TwjfApi from mApiProvider, builds a
 * new presenter with it, runs the members injector on that instance and returns it. No instance is
 * cached, so every call gives a new presenter. create only wraps its two arguments in a new
 * factory.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
    private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public OrderListPresenter_Factory(
            MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public OrderListPresenter get() {
        // injectMembers runs the injector on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                orderListPresenterMembersInjector, new OrderListPresenter(mApiProvider.get()));
    }

    public static Factory<OrderListPresenter> create(
            MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        // Keeps both arguments; nothing is resolved until get() is called.
        return new OrderListPresenter_Factory(orderListPresenterMembersInjector, mApiProvider);
    }
}
