/*
 * Declares the two sides of answering an order. The presenter's order calls (answer type, answer
 * success, cancel, status update) each report back through the view method of the matching name
 * once the request succeeds.
 */
package com.example.tellwin.question.contract;

import android.content.Context;

import com.example.tellwin.base.BaseContract;

public interface AnswerContract {
    interface View extends BaseContract.BaseView {
        void selectAnswerTypeResult(int type);

        void answerSuccess();

        void cancelOrderSuccess();
        void updateOrderSuccess();
        void userHeadPic(String url, String realName);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void selectAnswerType(String orderId, int answerType);

        void userHeadPic(String userId);

        void answerSuccess(String orderId, String answerText, String answerDuration);

        void cancelOrder(String orderId);

        void updateOrderStatus(String orderId, int status);

        /**
         * Has no view callback, so whether the call ring was sent is never reported.
         */
        void sendCallRing(Context context, String targetUserId);
    }
}
