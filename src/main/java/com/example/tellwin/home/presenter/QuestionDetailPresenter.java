/*
 * Loads one question's details and follows that question. Each of the two methods sends a request
 * through the injected TwjfApi with a SimpleCallback built on the attached view, and calls the
 * view only from onSuccess. The onFail overrides here are empty, so a failed call calls nothing on
 * the view from this class.
 */
package com.example.tellwin.home.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.home.contract.QuestionDetailContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class QuestionDetailPresenter extends RxPresenter<QuestionDetailContract.View> implements QuestionDetailContract.Presenter<QuestionDetailContract.View> {

    private TwjfApi mApi;

    @Inject
    public QuestionDetailPresenter(TwjfApi api) {
        mApi = api;
    }

    @Override
    public void getQuestionDetail(String id) {
        mApi.getQuestionDetail(id, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // Only the question nested in the returned ContentBean is handed to the view, not
                // the whole response.
                mView.questionDetailResult(bean.getQuestion());
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    @Override
    public void attention(String questionId) {
        // Key/value pairs form the follow body: followType 1 and relationType 0 with the question
        // id as relationId. TeacherDetailPresenter sends the same call with relationType 1, and
        // SearchPresenter.likeQuestion with followType 0.
        RequestBody requestBody = HttpUtils.getRequestBody("followType", "1", "relationId", questionId, "relationType", "0");
        mApi.follow(requestBody, new SimpleCallback<Object>(mView) {

            @Override
            public void onSuccess(Object data) {
                mView.attention();
            }

            @Override
            public void onFail(String error) {

            }
        });
    }
}
