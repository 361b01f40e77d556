/*
 * Presenter that records a share on the server through TwjfApi and tells the attached view when
 * the call succeeds.
 */
package com.example.tellwin.view;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SharePresenter extends RxPresenter<ShareContract.View> implements ShareContract.Presenter<ShareContract.View> {
    private TwjfApi mApi;

    @Inject
    public SharePresenter(TwjfApi mApi) {
        this.mApi = mApi;
    }

    @Override
    public void share(String shareType, String relationId) {
        // Sends shareType and relationId as the two request fields; share("1", "42") sends
        // shareType 1 and relationId 42.
        RequestBody requestBody = HttpUtils.getRequestBody("shareType", shareType,
                "relationId", relationId);
        mApi.share(requestBody, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object response) {
                // Only success reaches the view; a failure produces no view call.
                mView.share();
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });

    }
}
