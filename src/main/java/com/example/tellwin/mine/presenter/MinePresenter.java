/*
 * Fetches the signed-in user's profile and switches the account's identity, each with one TwjfApi
 * request whose success goes to the MineContract view. A fetched profile is also stored in the
 * AppHelper singleton, so later reads through AppHelper see the latest copy.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserContentBean;
import com.example.tellwin.mine.contract.MineContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.ToastUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter<MineContract.View> {

    private TwjfApi mApi;

    @Inject
    public MinePresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void getUserInfo(final int type) {
        mApi.getUserInfo(new SimpleCallback<UserContentBean>(mView) {
            @Override
            public void onSuccess(UserContentBean data) {
                // An empty response shows the none_data toast on the current activity and returns
                // before AppHelper is updated or the view is called.
                if (data == null || data.getUserInfo() == null) {
                    ToastUtil.show(MainApplication.getCurActivity(), R.string.none_data);
                    return;
                }
                // Stored before the view is notified, so code run from userInfoResult already sees
                // the new user info through AppHelper.
                AppHelper.getInstance().setUserInfo(data.getUserInfo());
                mView.userInfoResult(data, type);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void switchIdentity(int type) {
        // The int is sent as its decimal string under the key "type", e.g. 1 becomes "1".
        RequestBody body = HttpUtils.getRequestBody("type", type + "");
        mApi.switchIdentity(body, new SimpleCallback<UserBean>(mView) {
            @Override
            public void onSuccess(UserBean data) {
                // The returned UserBean is not read; the view is only told that the switch
                // succeeded.
                mView.switchIdentity();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }


}
