/*
 * Builds a SearchPresenter on each get(). It constructs the presenter with a TwjfApi taken from
 * the provider, then applies the members injector to it.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public SearchPresenter_Factory(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public SearchPresenter get() {
        // Each call builds a new presenter, and with it new paging state. Only the TwjfApi
        // provider decides whether the API instance is shared.
        return MembersInjectors.injectMembers(
                searchPresenterMembersInjector, new SearchPresenter(mApiProvider.get()));
    }

    /**
     * Stores both arguments without calling either; nothing is created until get().
     */
    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        return new SearchPresenter_Factory(searchPresenterMembersInjector, mApiProvider);
    }
}
