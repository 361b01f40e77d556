package com.example.tellwin.base;

/**
 * Holds the view between attachView and detachView. Afterwards mView is null, so subclasses must
 * check it before calling it.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
