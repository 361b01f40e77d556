package com.example.tellwin.service;

import android.app.Activity;
import android.content.Context;

import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.hyphenate.chat.ChatClient;

/**
 * Customer-service chat: signs the user in to the chat service (registering the account first if
 * it is new) and opens the chat screen.
 */
public class ChatHelper {

    private static final ChatHelper instance = new ChatHelper();

    public static ChatHelper getInstance() {
        return instance;
    }

    public void init(Context context) {
        ChatClient.getInstance().init(context);
    }

    /**
     * Registers the user (an existing account just fails to register) and logs in; with openChat
     * the chat screen opens once logged in.
     */
    public void resisterOrLogin(Activity activity, String user, String pwd, boolean openChat) {
        ChatClient client = ChatClient.getInstance();
        if (client.isLoggedInBefore() && user.equals(client.currentUserName())) {
            if (openChat) {
                client.openChat(activity);
            }
            return;
        }
        client.register(user, pwd, new ChatClient.Callback() {
            @Override
            public void onSuccess() {
                login(activity, user, pwd, openChat);
            }

            @Override
            public void onError(int code, String error) {
                login(activity, user, pwd, openChat);
            }
        });
    }

    private void login(Activity activity, String user, String pwd, boolean openChat) {
        ChatClient.getInstance().login(user, pwd, new ChatClient.Callback() {
            @Override
            public void onSuccess() {
                if (openChat) {
                    activity.runOnUiThread(() -> ChatClient.getInstance().openChat(activity));
                }
            }

            @Override
            public void onError(int code, String error) {
                LogUtil.e("客服登录失败：" + code + "-" + error);
                if (openChat) {
                    activity.runOnUiThread(() -> ToastUtil.show(activity, "客服暂时无法连接，请稍后再试"));
                }
            }
        });
    }

    /**
     * Signs in as the given user and opens the chat.
     */
    public void open(Activity activity, String user, String pwd) {
        resisterOrLogin(activity, user, pwd, true);
    }

    public void logout() {
        ChatClient.getInstance().logout();
    }
}
