/*
 * Handles the phone-and-code flow: requesting a verification code, logging in and registering.
 * Login and register both send mobile and code in the request body. On success they save the
 * returned user through AppHelper, set the global MainApplication.Identity and then pass the user
 * to the view. The code request reports nothing either way, and every failure here is ignored.
 */
package com.example.tellwin.mine.presenter;

import android.text.TextUtils;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.LoginRegisterContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LoginRegisterPresenter extends RxPresenter<LoginRegisterContract.View> implements LoginRegisterContract.Presenter<LoginRegisterContract.View> {

    private TwjfApi mApi;

    @Inject
    public LoginRegisterPresenter(TwjfApi api){
        this.mApi = api;
    }


    @Override
    public void login(String mobile, String code) {
        RequestBody body = HttpUtils.getRequestBody("mobile",mobile,"code",code);

        mApi.login(body, new SimpleCallback<UserBean>(mView) {
            @Override
            public void onSuccess(UserBean bean) {
                AppHelper.getInstance().saveUser(bean,MainApplication.getContext());
                MainApplication.Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";
                mView.loginResult(bean);
            }

            @Override
            public void onFail(String msg) {

            }
        });

    }

    @Override
    public void getVerificationCode(String mobile,int type) {
        // The type is appended to "" so it travels as text, and 1 becomes "1".
        RequestBody body = HttpUtils.getRequestBody("mobile",mobile,"type",type+"");

        mApi.getVerificationCode(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object bean) {

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void register(String mobile, String code ,String inviteCode) {
        RequestBody body ;
        // A null or empty invite code drops the inviteCode key from the body entirely instead of
        // sending it blank.
        if (TextUtils.isEmpty(inviteCode)){
            body = HttpUtils.getRequestBody("mobile",mobile,"code",code);
        }else{
            body = HttpUtils.getRequestBody("mobile",mobile,"code",code,"inviteCode",inviteCode);
        }

        mApi.register(body, new SimpleCallback<UserBean>(mView) {
            @Override
            public void onSuccess(UserBean bean) {
                // Because the user is saved and Identity is set before registerResult, the view
                // already reads the new user and role when it is called.
                AppHelper.getInstance().saveUser(bean,MainApplication.getContext());
                MainApplication.Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";
                mView.registerResult(bean);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
