/*
 * Sends a user's feedback text through the presenter and notifies the view, without data, when it
 * succeeds.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;

public interface FeedBackContract {
    interface View extends BaseContract.BaseView {
        void feedbackSuccess();

    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void feedback(String content);
    }
}
