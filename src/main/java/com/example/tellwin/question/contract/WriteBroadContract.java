/*
 * Declares one round trip: the presenter submits a finished answer, and the view's answerSuccess
 * runs when it succeeds.
 */
package com.example.tellwin.question.contract;

import com.example.tellwin.base.BaseContract;

public interface WriteBroadContract {
    interface View extends BaseContract.BaseView {

        void answerSuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void answerSuccess(String orderId, String answerText, String answerDuration);
    }
}
