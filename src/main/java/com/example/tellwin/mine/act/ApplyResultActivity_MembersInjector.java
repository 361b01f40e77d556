/*
 * Sets ApplyResultActivity's injected presenter field from a Dagger Provider. injectMembers
 * rejects a null activity with a NullPointerException and otherwise takes one value from the
 * provider per call. The static injectMPresenter does the same assignment without the null check.
 * Whether get returns a new or shared presenter depends on the provider's binding.
 */
package com.example.tellwin.mine.act;

import com.example.tellwin.mine.presenter.ApplyResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyResultActivity_MembersInjector implements MembersInjector<ApplyResultActivity> {
    private final Provider<ApplyResultPresenter> mPresenterProvider;

    public ApplyResultActivity_MembersInjector(Provider<ApplyResultPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ApplyResultActivity> create(Provider<ApplyResultPresenter> mPresenterProvider) {
        return new ApplyResultActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ApplyResultActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static void injectMPresenter(ApplyResultActivity instance, Provider<ApplyResultPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
