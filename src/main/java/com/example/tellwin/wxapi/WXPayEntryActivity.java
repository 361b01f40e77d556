/*
 * Receives WeChat responses in this activity, logs each one and, for payment responses only, posts
 * a PayResultEvent on the default EventBus. The event carries true only when the error code is
 * ERR_OK. The activity finishes after every response, payment or not.
 */
package com.example.tellwin.wxapi;

import com.apkfuns.logutils.LogUtils;
import com.example.tellwin.event.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's payment callback: WXEntryActivity's WeChat handling, with the payment result posted as
 * PayResultEvent.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {

        LogUtils.d(resp);

        // Other response types are logged but not posted.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayResultEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }

        // Finishes whatever the response type, so this screen never stays open after a callback.
        finish();
    }
}
