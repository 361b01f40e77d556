/*
 * Describes binding an Alipay account: the presenter fetches an auth token for the view, uploads
 * the authorization for a user id, and updates user info from a JsonObject, each step answered by
 * its own view callback.
 */
package com.example.tellwin.mine.contract;

import com.example.tellwin.base.BaseContract;
import com.google.gson.JsonObject;

public interface BindContract {
    interface View extends BaseContract.BaseView {
        void aliAuthToken(String authToken);

        void uploadAliTokenSuccess();

        void updateUserInfoResult();
    }
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        //获取支付宝授信
        void getAliAuthToken();
        /*
            上传支付宝授权信息，建立买家和应用方的授权关系
         */
        void uploadAliToken(String userId);
        //更新用户信息
        void updateUserInfo(JsonObject param);
    }
}
