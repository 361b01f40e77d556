/*
 * Dagger Factory for WalletPresenter. Each get() takes a TwjfApi from mApiProvider, builds a new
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
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
    private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public WalletPresenter_Factory(
            MembersInjector<WalletPresenter> walletPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.walletPresenterMembersInjector = walletPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public WalletPresenter get() {
        // injectMembers runs the injector on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                walletPresenterMembersInjector, new WalletPresenter(mApiProvider.get()));
    }

    public static Factory<WalletPresenter> create(
            MembersInjector<WalletPresenter> walletPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        // Keeps both arguments; nothing is resolved until get() is called.
        return new WalletPresenter_Factory(walletPresenterMembersInjector, mApiProvider);
    }
}
