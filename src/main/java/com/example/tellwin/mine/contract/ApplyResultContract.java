/*
 * Pairs a presenter that fetches why an answerer application failed with a view that receives the
 * reason as text.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface ApplyResultContract {
    interface View extends BaseContract.BaseView {
        void applyFailReason(String reason);
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getApplyFailReason();
    }
}
