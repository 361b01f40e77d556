/*
 * Single-step account cancellation: the presenter sends the request and the view's callback fires
 * without data once it completes.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface CancellationAccountContract {
    interface View extends BaseContract.BaseView {
        void cancellationAccountResult();
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void cancellationAccount();
    }
}
