/*
 * Sends profile edits and account binding requests through the injected API and reports each
 * success to the view. updateUserInfo posts a JSON object as the request body, getAliAuthToken
 * fetches a string for the view, and uploadAliToken posts a user id. The presenter keeps no state
 * between these calls, so they can run in any order.
 */
package com.example.tellwin.mine.presenter;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.MainApplication;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.BindContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPresenter extends RxPresenter<BindContract.View>
        implements BindContract.Presenter<BindContract.View> {

    private TwjfApi mApi;

    @Inject
    public BindPresenter(TwjfApi twjfApi) {
        this.mApi = twjfApi;
    }

    @Override
    public void updateUserInfo(JsonObject object) {
        // The JSON text is logged at error level before being sent.
        LogUtils.e(object.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        mApi.updateUserInfo(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object object) {
                mView.updateUserInfoResult();
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public void getAliAuthToken() {
        mApi.getAliAuthToken(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                // TextUtils.isEmpty covers both null and "", so either case shows a failure toast
                // and the view is not called.
                if (TextUtils.isEmpty(bean.getApiname())) {
                    ToastUtil.show(MainApplication.getContext(), "获取支付宝参数失败！");
                    return;
                }
                mView.aliAuthToken(bean.getApiname());
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void uploadAliToken(String userId) {
        // The id goes out under the zfbUserId key; the returned bean is not read and success alone
        // is reported.
        RequestBody body = HttpUtils.getRequestBody("zfbUserId", userId);
        mApi.uploadAliToken(body, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean bean) {
                mView.uploadAliTokenSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
