/*
 * Turns WeChat SDK callbacks for share and login into EventBus events. onCreate and onNewIntent
 * hand the launching intent to the IWXAPI, which calls onResp on this activity. Only ERR_OK counts
 * as success: shares post ShareEvent(true), logins post an AuthEvent with the authorization code.
 * Every response ends with finish().
 */
package com.example.tellwin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.event.AuthEvent;
import com.example.tellwin.event.ShareEvent;
import com.fm.openinstall.OpenInstall;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() current when the activity is reused instead of
        // recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.d(resp);

        int errorCode = resp.errCode;

        // Responses of any other type post no event but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (errorCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only a successful share records the "share" effect point, with a count of 1.
                    OpenInstall.reportEffectPoint("share", 1L);
                    EventBus.getDefault().post(new ShareEvent(true));
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(new ShareEvent(false));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                default:
                    EventBus.getDefault().post(new ShareEvent(false));
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // response.code is read only in the ERR_OK case; every other code posts
            // AuthEvent(false, null).
            SendAuth.Resp response = (SendAuth.Resp) resp;
            // Labels match by value, not position, so ERR_OK reaches its own case even though
            // default comes first.
            switch (errorCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new AuthEvent(false,null));
                    break;
                default:
                    EventBus.getDefault().post(new AuthEvent(false,null));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new AuthEvent(true,response.code));
                    break;
            }
        }

        finish();
    }


}
