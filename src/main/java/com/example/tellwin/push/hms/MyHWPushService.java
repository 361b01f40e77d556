/*
 * Receives HMS push callbacks and relays each one to a single PluginHuaweiPlatformsService held
 * for the life of this service, so token changes, incoming messages, send results and deletion
 * notices all reach the same plugin object. Most callbacks also write an error-level log line
 * under one tag.
 */
package com.example.tellwin.push.hms;

import android.util.Log;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

public class MyHWPushService extends HmsMessageService {


    private String TAG = "推送消息";
    /**
     * Created once per service instance and shared by every callback below.
     */
    final PluginHuaweiPlatformsService service = new PluginHuaweiPlatformsService();

    @Override
    public void onNewToken(String token) {
        // The push token is not written to the log
        Log.e(TAG, "[onNewToken]");

        service.onNewToken(token);
    }



    @Override
    public void onMessageReceived(RemoteMessage message) {
        service.onMessageReceived(message);

        Log.e(TAG, "onMessageReceived is called" );

    }
    @Override
    public void onMessageSent(String msgId) {
        Log.e(TAG, "[onMessageSent]   " + msgId);
        service.onMessageSent(msgId);

    }

    @Override
    public void onSendError(String msgId, Exception exception) {
        Log.e(TAG, "[onSendError]   " + msgId);
        service.onSendError(msgId, exception);

    }

    @Override
    public void onDeletedMessages() {

        service.onDeletedMessages();
    }

}
