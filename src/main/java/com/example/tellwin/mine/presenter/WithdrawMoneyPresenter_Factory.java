/*
 * Dagger Factory for WithdrawMoneyPresenter. Each get() takes a TwjfApi from mApiProvider, builds
 * a new presenter with it, runs the members injector on that instance and returns it. No instance
 * is cached, so every call gives a new presenter. create only wraps its two arguments in a new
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
public final class WithdrawMoneyPresenter_Factory implements Factory<WithdrawMoneyPresenter> {
    private final MembersInjector<WithdrawMoneyPresenter> withdrawMoneyPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public WithdrawMoneyPresenter_Factory(
            MembersInjector<WithdrawMoneyPresenter> withdrawMoneyPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.withdrawMoneyPresenterMembersInjector = withdrawMoneyPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public WithdrawMoneyPresenter get() {
        // injectMembers runs the injector on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                withdrawMoneyPresenterMembersInjector, new WithdrawMoneyPresenter(mApiProvider.get()));
    }

    public static Factory<WithdrawMoneyPresenter> create(
            MembersInjector<WithdrawMoneyPresenter> withdrawMoneyPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        // Keeps both arguments; nothing is resolved until get() is called.
        return new WithdrawMoneyPresenter_Factory(withdrawMoneyPresenterMembersInjector, mApiProvider);
    }
}
