/*
 * Builds a TeacherDetailPresenter on each get(). It calls the constructor with a TwjfApi from the
 * provider, then runs the members injector on the new object before handing it out.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeacherDetailPresenter_Factory implements Factory<TeacherDetailPresenter> {
    private final MembersInjector<TeacherDetailPresenter> teacherDetailPresenterMembersInjector;

    private final Provider<TwjfApi> mApiProvider;

    public TeacherDetailPresenter_Factory(
            MembersInjector<TeacherDetailPresenter> teacherDetailPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        this.teacherDetailPresenterMembersInjector = teacherDetailPresenterMembersInjector;
        this.mApiProvider = mApiProvider;
    }

    @Override
    public TeacherDetailPresenter get() {
        // Members are injected after construction, so any injected fields are absent while the
        // constructor runs.
        return MembersInjectors.injectMembers(
                teacherDetailPresenterMembersInjector,
                new TeacherDetailPresenter(mApiProvider.get()));
    }

    /**
     * Only keeps the injector and provider; the API is first requested when get() is called.
     */
    public static Factory<TeacherDetailPresenter> create(
            MembersInjector<TeacherDetailPresenter> teacherDetailPresenterMembersInjector,
            Provider<TwjfApi> mApiProvider) {
        return new TeacherDetailPresenter_Factory(
                teacherDetailPresenterMembersInjector, mApiProvider);
    }
}
