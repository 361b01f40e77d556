/*
 * Stand-in for JPush's relay of Huawei (HMS) push callbacks into JPush. With no push service here,
 * each callback is only logged.
 */
package cn.jpush.android.service;

import android.util.Log;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {

    private static final String TAG = "JPushHuawei";

    public void onNewToken(String token) {
        Log.d(TAG, "onNewToken");
    }

    public void onMessageReceived(RemoteMessage message) {
        Log.d(TAG, "onMessageReceived " + message);
    }

    public void onMessageSent(String msgId) {
        Log.d(TAG, "onMessageSent " + msgId);
    }

    public void onSendError(String msgId, Exception exception) {
        Log.d(TAG, "onSendError " + msgId, exception);
    }

    public void onDeletedMessages() {
        Log.d(TAG, "onDeletedMessages");
    }
}
