/*
 * Sends the identity the user chose to the server and checks whether a mobile number is
 * registering for the first time. On success, selectIdentity updates the user cached in AppHelper,
 * saves it, recomputes the global MainApplication.Identity and then notifies the view.
 * isFirstRegister calls the view only when the server answers true. Failures in both calls are
 * ignored.
 */
package com.example.tellwin.mine.presenter;

import com.example.tellwin.AppHelper;
import com.example.tellwin.MainApplication;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.contract.IdentitySelectContract;
import com.example.tellwin.utils.HttpUtils;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class IdentitySelectPresenter extends RxPresenter<IdentitySelectContract.View> implements IdentitySelectContract.Presenter<IdentitySelectContract.View> {

    private TwjfApi mApi;

    @Inject
    public IdentitySelectPresenter(TwjfApi api){
        this.mApi = api;
    }

    @Override
    public void selectIdentity(String identity) {
        // The same string is parsed with Integer.parseInt after the server accepts it, so it has
        // to be a decimal integer string.
        RequestBody body = HttpUtils.getRequestBody("userIdentity",identity);
        mApi.updateUserInfo(body, new SimpleCallback<Object>(mView) {
            @Override
            public void onSuccess(Object bean) {
                // The cached user is marked as having the chosen identity and saved again, so later
                // reads of the stored user see the change before the view is told.
                UserBean user = AppHelper.getInstance().getUser();
                user.setIsIdentity(1);
                user.setUserIdentity(Integer.parseInt(identity));
                AppHelper.getInstance().saveUser(user,MainApplication.getCurActivity());
                // Recomputed here because the user's identity just changed: isAnswer() selects
                // "answer", otherwise "normal".
                MainApplication.Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";
                mView.selectIdentitySuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void isFirstRegister(String mobile) {
        mApi.historyRegister(mobile, new SimpleCallback<Boolean>(mView) {
            @Override
            public void onSuccess(Boolean isFirstRegister) {
                // A false answer is silent, and the view hears nothing, just as on failure.
                if (isFirstRegister){
                    mView.onFirstRegister();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
