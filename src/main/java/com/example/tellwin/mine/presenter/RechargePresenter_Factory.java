/*
 * Dagger Factory for RechargePresenter. Each get() takes a TwjfApi from mApiProvider, builds a new
 * presenter with it, runs the members injector on that instance and returns it. No instance is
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
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
    private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public RechargePresenter_Factory(
            MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public RechargePresenter get() {
        // injectMembers runs the injector on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                rechargePresenterMembersInjector, new RechargePresenter(mApiProvider.get()));
    }

    public static Factory<RechargePresenter> create(
            MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        // Keeps both arguments; nothing is resolved until get() is called.
        return new RechargePresenter_Factory(rechargePresenterMembersInjector, mApiProvider);
    }
}
