/*
 * Builds a QuestionDetailPresenter on each get(). It takes a TwjfApi from the provider, runs the
 * constructor with it, then passes the new instance through the members injector before returning
 * it.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
    private final MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public QuestionDetailPresenter_Factory(
            MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.questionDetailPresenterMembersInjector = questionDetailPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public QuestionDetailPresenter get() {
        // The constructor runs first and the members injector second, so injected fields are set
        // on a fully built presenter.
        return MembersInjectors.injectMembers(
                questionDetailPresenterMembersInjector,
                new QuestionDetailPresenter(mApiProvider.get()));
    }

    /**
     * Only stores both arguments; no presenter or API is obtained until get() is called.
     */
    public static Factory<QuestionDetailPresenter> create(
            MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        return new QuestionDetailPresenter_Factory(
                questionDetailPresenterMembersInjector, mApiProvider);
    }
}
