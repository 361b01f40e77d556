/*
 * Stand-in for the Hyphenate customer-service chat client (the chat service is not rebuilt here).
 * No chat server can be reached, so the accounts live in this process: register adds one (an
 * existing name fails), login checks its password, and openChat, which needs a login, records the
 * chat it opens instead of showing the help-desk screen.
 */
package com.hyphenate.chat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ChatClient {

    public static final int ERROR_USER_ALREADY_EXIST = 203;
    public static final int ERROR_INVALID_PASSWORD = 202;
    public static final int ERROR_NOT_LOGIN = 201;

    public interface Callback {
        void onSuccess();

        void onError(int code, String error);
    }

    private static final String TAG = "ChatClient";
    private static final ChatClient INSTANCE = new ChatClient();

    private final java.util.Map<String, String> accounts = new java.util.HashMap<>();
    private String currentUser;
    /** The user of each chat opened, in order. */
    public final java.util.List<String> openedChats = new java.util.ArrayList<>();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }

    public void register(String user, String password, Callback callback) {
        synchronized (this) {
            if (accounts.containsKey(user)) {
                callback.onError(ERROR_USER_ALREADY_EXIST, "user already exist");
                return;
            }
            accounts.put(user, password);
        }
        callback.onSuccess();
    }

    public void login(String user, String password, Callback callback) {
        synchronized (this) {
            if (password == null || !password.equals(accounts.get(user))) {
                callback.onError(ERROR_INVALID_PASSWORD, "invalid user or password");
                return;
            }
            currentUser = user;
        }
        callback.onSuccess();
    }

    public synchronized void logout() {
        currentUser = null;
    }

    public synchronized void openChat(Activity activity) {
        if (currentUser == null) {
            Log.w(TAG, "openChat without login");
            return;
        }
        openedChats.add(currentUser);
        Log.d(TAG, "openChat " + currentUser);
    }

    public void setPushNickname(String nickname) {
        Log.d(TAG, "setPushNickname " + nickname);
    }
}
