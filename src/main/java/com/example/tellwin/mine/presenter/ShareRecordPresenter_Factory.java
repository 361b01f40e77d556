/*
 * Dagger Factory for ShareRecordPresenter. Each get() takes a TwjfApi from mApiProvider, builds a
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
public final class ShareRecordPresenter_Factory implements Factory<ShareRecordPresenter> {
    private final MembersInjector<ShareRecordPresenter> shareRecordPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public ShareRecordPresenter_Factory(
            MembersInjector<ShareRecordPresenter> shareRecordPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.shareRecordPresenterMembersInjector = shareRecordPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public ShareRecordPresenter get() {
        // injectMembers runs the injector on the new instance and returns that same instance.
        return MembersInjectors.injectMembers(
                shareRecordPresenterMembersInjector, new ShareRecordPresenter(mApiProvider.get()));
    }

    public static Factory<ShareRecordPresenter> create(
            MembersInjector<ShareRecordPresenter> shareRecordPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        // Keeps both arguments; nothing is resolved until get() is called.
        return new ShareRecordPresenter_Factory(shareRecordPresenterMembersInjector, mApiProvider);
    }
}
