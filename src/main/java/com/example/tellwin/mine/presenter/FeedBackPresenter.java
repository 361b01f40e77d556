/*
 * Sends the user's feedback text to the server and tells the view once the server accepts it. A
 * failed call leaves the view untouched, so the caller gets no failure signal from this presenter.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.contract.FeedBackContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter<FeedBackContract.View> {

    private TwjfApi mApi;

    @Inject
    public FeedBackPresenter(TwjfApi api){
        this.mApi = api;
    }

    @Override
    public void feedback(String content) {
        // The text goes to the server under the single key "content". Nothing here checks it, so
        // an empty string is sent as it is.
        RequestBody feedbackBody = HttpUtils.getRequestBody("content",content);

        mApi.feedback(feedbackBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object bean) {
                mView.feedbackSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
