/*
 * Assigns BindActivity's presenter field from a Dagger Provider. injectMembers throws
 * NullPointerException for a null activity and otherwise takes one value from the provider per
 * call. The static injectMPresenter does the same assignment without that check, so a null
 * activity fails on the field write instead.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.BindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindActivity_MembersInjector implements MembersInjector<BindActivity> {
    private final Provider<BindPresenter> mPresenterProvider;

    public BindActivity_MembersInjector(Provider<BindPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindActivity> create(Provider<BindPresenter> mPresenterProvider) {
        return new BindActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(BindActivity instance, Provider<BindPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
