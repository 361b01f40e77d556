/*
 * Reports a finished answer for an order to the server and calls the view's answerSuccess once the
 * request succeeds. On failure, onFail is empty and the view hears nothing.
 */
package com.example.tellwin.question.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.question.contract.WriteBroadContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class WriteBroadPresenter extends RxPresenter<WriteBroadContract.View> implements WriteBroadContract.Presenter<WriteBroadContract.View> {
    private TwjfApi mApi;

    @Inject
    public WriteBroadPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void answerSuccess(String orderId, String answerText, String answerDuration) {
        // orderId, answerText and answerDuration go in as alternating key and value strings, the
        // same request AnswerPresenter.answerSuccess sends.
        RequestBody requestBody = HttpUtils.getRequestBody("orderId", orderId,
                "answerText", answerText,
                "answerDuration", answerDuration);
        mApi.answerSuccess(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {
                mView.answerSuccess();
            }
        });
    }

}
