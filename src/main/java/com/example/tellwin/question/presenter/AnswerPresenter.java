/*
 * Sends the order-answering requests through TwjfApi and turns each successful reply into the
 * matching view callback. Each public method builds its request and passes it to the API with an
 * anonymous SimpleCallback bound to mView; the result comes back through that callback. Every
 * onFail here is empty, and sendCallRing reports neither outcome. The injected API client is the
 * only state.
 */
package com.example.tellwin.question.presenter;

import android.content.Context;

import com.example.tellwin.AppHelper;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.question.contract.AnswerContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class AnswerPresenter extends RxPresenter<AnswerContract.View> implements AnswerContract.Presenter<AnswerContract.View> {
    /**
     * Injected API client through which every request of this presenter goes.
     */
    private TwjfApi mApi;

    @Inject
    public AnswerPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void selectAnswerType(String orderId, final int answerType) {
        // Pairs are passed as alternating key and value arguments. answerType goes out as a
        // string, while the final int is kept so onSuccess can echo it back to the view.
        RequestBody requestBody = HttpUtils.getRequestBody("orderId", orderId,
                "answerType", answerType + "");
        mApi.selectAnswerType(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {
                mView.selectAnswerTypeResult(answerType);
            }
        });
    }

    @Override
    public void userHeadPic(String targetUserId) {
        // A single ContentBean reply supplies both the head picture URL and the real name, and the
        // view receives them together.
        mApi.userHeadPic(targetUserId,new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(ContentBean result) {
                //更新用户头像
                mView.userHeadPic(result.getUserHeadPic(),result.getRealName());
            }
        });
    }

    @Override
    public void answerSuccess(String orderId, String answerText, String answerDuration) {
        // The three fields go out as key and value strings; answerDuration is passed through as
        // text without parsing.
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

    @Override
    public void cancelOrder(String orderId) {
        RequestBody requestBody = HttpUtils.getRequestBody("orderId", orderId);
        mApi.cancelTakeOrder(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {
                mView.cancelOrderSuccess();
            }
        });
    }

    @Override
    public void updateOrderStatus(String orderId, int status) {
        // Unlike the other calls, orderId and status reach the API as separate arguments rather
        // than as a built request body.
        mApi.updateOrderStatus(orderId, status, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {
                mView.updateOrderSuccess();
            }
        });
    }

    @Override
    public void sendCallRing(Context context, String targetUserId) {
        // Starts from the teacher-side title and message. When AppHelper reports the user is not
        // an answerer, the student texts replace them, with the user's name formatted into the
        // message.
        String title = context.getResources().getString(R.string.teacher_call_title);
        String msg = context.getResources().getString(R.string.teacher_call_msg);
        if (!AppHelper.getInstance().isAnswer()) {
            //学生
            title = context.getResources().getString(R.string.student_call_title);
            msg = context.getResources().getString(R.string.student_call_msg,AppHelper.getInstance().getUserName());
        }
        // The target user, both texts and the sound file name go into one request.
        RequestBody requestBody = HttpUtils.getRequestBody("targetUserId", targetUserId,
                "title", title,
                "msg", msg,
                "sound", "voip_call.caf");

        // Both outcomes are ignored; the caller gets no confirmation.
        mApi.sendOrderMsg(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onFail(String failMessage) {

            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }
}
