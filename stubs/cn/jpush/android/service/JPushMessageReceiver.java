/*
 * Stand-in for the JPush receiver base class: a BroadcastReceiver that turns the JPush stand-in's
 * broadcasts (registration id, notification arrived) into calls of the methods an app overrides.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, new NotificationMessage(
                    intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                    intent.getStringExtra(JPushInterface.EXTRA_ALERT),
                    intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
