/*
 * Keeps the signed-in user, the user profile and the member record in memory, backed by JSON
 * strings in one private SharedPreferences file, along with plain flags for agreement, first
 * entry, share data, notify and chat. A single shared instance is loaded from storage either by
 * init or lazily by the first call that goes through sp(). After that, getters read the cached
 * fields. Setters update the field first and then queue the write with apply(), so a reader in the
 * same process sees the new value at once, before it reaches disk.
 */
package com.example.tellwin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.bean.MemberBean;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.mine.bean.UserInfo;
import com.google.gson.Gson;

import java.util.Random;

/**
 * 保存应用状态（登录用户、用户信息、会员信息、协议、分享等），存放在 SharedPreferences 中
 */
public class AppHelper {

    private static final String SP_NAME = "tellwin_app";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_MEMBER = "member";
    private static final String KEY_AGREE = "agree";
    private static final String KEY_FIRST_ENTER = "first_enter";
    private static final String KEY_FIRST_REGISTER = "first_register";
    private static final String KEY_SHARE_ID = "share_id";
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_NOTIFY = "notify";
    private static final String KEY_OPEN_CHAT = "open_chat";
    private static final String KEY_RANDOM_USER = "random_user";

    /**
     * Volatile so that the double-checked locking in getInstance never hands a half-built object
     * to another thread.
     */
    private static volatile AppHelper instance;

    private final Gson gson = new Gson();
    private SharedPreferences sp;
    private UserBean user;
    private UserInfo userInfo;
    private MemberBean memberBean;

    private AppHelper() {
    }

    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces all three cached objects with what is stored. Gson returns null for a missing key,
     * so an absent entry leaves the field null rather than an empty object.
     */
    public void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        user = gson.fromJson(sp.getString(KEY_USER, null), UserBean.class);
        userInfo = gson.fromJson(sp.getString(KEY_USER_INFO, null), UserInfo.class);
        memberBean = gson.fromJson(sp.getString(KEY_MEMBER, null), MemberBean.class);
    }

    /**
     * Every accessor goes through here, so the cache is filled before use even if init was never
     * called.
     */
    private SharedPreferences sp() {
        if (sp == null) {
            init(MainApplication.getContext());
        }
        return sp;
    }

    // ------------------------------ 用户 ------------------------------

    public boolean isLogin() {
        sp();
        return user != null;
    }

    /**
     * 当前登录用户，未登录时为 null
     */
    public UserBean getUser() {
        sp();
        return user;
    }

    public void saveUser(UserBean userBean, Context context) {
        user = userBean;
        sp().edit().putString(KEY_USER, gson.toJson(userBean)).apply();
    }

    /**
     * 退出登录：清除用户和会员信息，协议和首次进入等设置保留
     */
    public void clearUser(Context context) {
        // User info is left in place, both in memory and on disk.
        user = null;
        memberBean = null;
        sp().edit().remove(KEY_USER).remove(KEY_MEMBER).apply();
    }

    public String getToken() {
        UserBean u = getUser();
        return u == null ? null : u.getToken();
    }

    public String getUserId() {
        UserBean u = getUser();
        return u == null ? null : u.getUserId();
    }

    public String getUserName() {
        UserBean u = getUser();
        return u == null ? null : u.getUserName();
    }

    /**
     * 当前用户是否为解答人（老师）
     */
    public boolean isAnswer() {
        UserBean u = getUser();
        // Compares the stored identity with 2. With no user this is false.
        return u != null && u.getUserIdentity() == 2;
    }

    /**
     * 已登录返回 true，未登录时跳转到登录页并返回 false
     */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        // With a null activity this only reports false and opens nothing.
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginRegisterActivity.class));
        }
        return false;
    }

    public UserInfo getUserInfo() {
        sp();
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
        // A null info deletes the key, so the next init also reads null.
        if (info == null) {
            sp().edit().remove(KEY_USER_INFO).apply();
        } else {
            sp().edit().putString(KEY_USER_INFO, gson.toJson(info)).apply();
        }
    }

    public String getOpenId() {
        UserInfo info = getUserInfo();
        return info == null ? null : info.getOpenId();
    }

    /**
     * 会员信息，没有时返回默认值（非会员、不能下单）
     */
    public MemberBean getMemberBean() {
        sp();
        // The default object is new on each call and never stored, so changes to it are lost
        // unless they are passed to setMemberBean.
        return memberBean != null ? memberBean : new MemberBean();
    }

    public void setMemberBean(MemberBean bean) {
        memberBean = bean;
        sp().edit().putString(KEY_MEMBER, gson.toJson(bean)).apply();
    }

    // ------------------------------ 设置 ------------------------------

    public boolean isAgree() {
        return sp().getBoolean(KEY_AGREE, false);
    }

    public void setUserAgree(boolean agree) {
        sp().edit().putBoolean(KEY_AGREE, agree).apply();
    }

    public boolean isFirstEnter() {
        // Reads true until something stores false, so a fresh install counts as a first entry.
        return sp().getBoolean(KEY_FIRST_ENTER, true);
    }

    public void setFirstEnter(boolean firstEnter) {
        sp().edit().putBoolean(KEY_FIRST_ENTER, firstEnter).apply();
    }

    public void setFirstRegister(boolean firstRegister) {
        sp().edit().putBoolean(KEY_FIRST_REGISTER, firstRegister).apply();
    }

    public String getShareId() {
        return sp().getString(KEY_SHARE_ID, "");
    }

    public void setShareId(String shareId) {
        sp().edit().putString(KEY_SHARE_ID, shareId).apply();
    }

    public String getShareType() {
        return sp().getString(KEY_SHARE_TYPE, "");
    }

    public void setShareType(String shareType) {
        sp().edit().putString(KEY_SHARE_TYPE, shareType).apply();
    }

    public boolean hasNotify() {
        return sp().getBoolean(KEY_NOTIFY, false);
    }

    public void setNotify(boolean notify) {
        sp().edit().putBoolean(KEY_NOTIFY, notify).apply();
    }

    public boolean isOpenChat() {
        return sp().getBoolean(KEY_OPEN_CHAT, false);
    }

    public void setOpenChat(boolean openChat) {
        sp().edit().putBoolean(KEY_OPEN_CHAT, openChat).apply();
    }

    /**
     * 游客使用客服时的账号，首次生成后保存，之后不变
     */
    public String randomUser() {
        String name = sp().getString(KEY_RANDOM_USER, null);
        if (name == null) {
            // Appends the milliseconds and then a number from 0 to 999, with no separator: millis
            // 1000 and draw 7 give guest10007.
            name = "guest" + System.currentTimeMillis() + new Random().nextInt(1000);
            sp().edit().putString(KEY_RANDOM_USER, name).apply();
        }
        return name;
    }
}
