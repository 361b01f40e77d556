package com.example.tellwin.push;

import android.content.Context;

import com.example.tellwin.AppHelper;
import com.example.tellwin.event.NotifyEvent;
import com.example.tellwin.event.RegisterEvent;
import com.example.tellwin.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush callbacks. The registration id is posted sticky, so the main screen binds it to the user
 * whenever it comes up; an arriving notification raises the badge beside the service button.
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        EventBus.getDefault().postSticky(new RegisterEvent(registrationId));
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogUtil.d("JPush notification: " + message);
        AppHelper.getInstance().setNotify(true);
        EventBus.getDefault().post(new NotifyEvent());
    }
}
