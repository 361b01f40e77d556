/*
 * The main screen presenter checks whether the user may add orders, answering through separate
 * success and failure callbacks, and binds the given regId, confirmed by bindResult.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface MainContract {
    interface View extends BaseContract.BaseView {
        void canAddOrderSuccess();

        void canAddOrderFailure();
        void bindResult();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getOrderStatus();
        void bindRegId(String regId);
    }
}
