/*
 * Handles the withdrawal screen's server calls and its WeChat sign-in. wxAuth sends a WeChat
 * authorization request through the SDK when the WeChat app is installed, and shows a toast when
 * it is not. bindWX sends a code to the server and, on success, hands that same code back to the
 * view. withDrawal posts an amount and a withdrawal type, and getWithDrawalHint fetches the
 * explanation text for the view.
 */
package com.example.tellwin.mine.presenter;

import android.content.Context;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.RxPresenter;
import com.example.tellwin.base.SimpleCallback;
import com.example.tellwin.home.bean.ContentBean;
import com.example.tellwin.mine.contract.WithdrawMoneyContract;
import com.example.tellwin.utils.HttpUtils;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class WithdrawMoneyPresenter extends RxPresenter<WithdrawMoneyContract.View> implements WithdrawMoneyContract.Presenter<WithdrawMoneyContract.View> {

    private TwjfApi mApi;

    @Inject
    public WithdrawMoneyPresenter(TwjfApi api) {
        this.mApi = api;
    }

    @Override
    public void wxAuth(Context context) {
        String appid = "YOUR_WECHAT_APP_ID";
        // The last argument turns off the SDK's signature check for this API instance.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appid, false);
        // Without the WeChat app no request is sent, and the user sees a toast asking them to
        // install it.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks the user to authorize access to their WeChat profile.
            req.scope = "snsapi_userinfo";
            // The SDK returns the state value with the authorization response, so the reply can be
            // matched to this request.
            req.state = "lsSD32Ssdlm";
            // The app id is registered with the SDK before sendReq so the request can be sent
            // under it.
            wxApi.registerApp(appid);
            wxApi.sendReq(req);
        }
        else
            ToastUtil.show(context, "当前设备未安装微信，请安装后再尝试！");
    }

    @Override
    public void bindWX(final String code) {
        mApi.bindWX(code, new SimpleCallback(mView) {
            @Override
            public void onSuccess(Object o) {
                LogUtil.d(o.toString());
                // The view gets the code that was sent, not anything from the response.
                mView.bindWxSuccess(code);
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });

    }

    @Override
    public void withDrawal(String money, int withdrawalType) {
        // Both values are sent as strings in the body; for example, withdrawalType 1 becomes "1".
        RequestBody requestBody = HttpUtils.getRequestBody("money", money,
                "withdrawalType", withdrawalType + "");
        mApi.withDrawal(requestBody, new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                // Success is passed on without reading the response bean.
                mView.withDrawalSuccess();
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }

    @Override
    public void getWithDrawalHint() {
        mApi.getWithDrawalHint(new SimpleCallback<ContentBean>(mView) {
            @Override
            public void onSuccess(ContentBean contentBean) {
                // Passes on only the withdrawal explanation text from the response.
                mView.gwithDrawalHint(contentBean.getWithdrawalExplain());
            }

            @Override
            public void onFail(String errorMessage) {

            }
        });
    }
}
