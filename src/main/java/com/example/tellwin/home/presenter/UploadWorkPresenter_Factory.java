/*
 * Builds an UploadWorkPresenter on each get(). It constructs the presenter with a TwjfApi taken
 * from the provider, then passes it through the members injector.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadWorkPresenter_Factory implements Factory<UploadWorkPresenter> {
    private final MembersInjector<UploadWorkPresenter> uploadWorkPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public UploadWorkPresenter_Factory(
            MembersInjector<UploadWorkPresenter> uploadWorkPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.uploadWorkPresenterMembersInjector = uploadWorkPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public UploadWorkPresenter get() {
        // The order matters: construction with the API first, member injection second, so the
        // returned object is fully set up.
        return MembersInjectors.injectMembers(
                uploadWorkPresenterMembersInjector, new UploadWorkPresenter(mApiProvider.get()));
    }

    /**
     * Static creator that only records its two arguments; no TwjfApi is fetched until get().
     */
    public static Factory<UploadWorkPresenter> create(
            MembersInjector<UploadWorkPresenter> uploadWorkPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        return new UploadWorkPresenter_Factory(uploadWorkPresenterMembersInjector, mApiProvider);
    }
}
