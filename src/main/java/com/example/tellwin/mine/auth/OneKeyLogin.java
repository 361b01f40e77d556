/*
 * Runs a one-tap phone-number login on top of the gateway auth SDK. sdkInit creates the auth
 * helper and checks the network environment; if the check passes, it pre-loads the authorization
 * page. doLogin then either opens that page or falls back to the regular login screen. A token
 * from the page goes to an optional listener and is posted to the backend, whose reply leads to
 * identity selection, the main screen or the login screen. The singleton keeps the last context
 * passed to getInstance and three flags that its callbacks read and reset; sdkInit must run before
 * doLogin, which uses the helper it creates.
 */
package com.example.tellwin.mine.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.example.tellwin.AppHelper;
import com.example.tellwin.IdentitySelectActivity;
import com.example.tellwin.MainActivity;
import com.example.tellwin.MainApplication;
import com.example.tellwin.R;
import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.base.BaseResponse;
import com.example.tellwin.http.HttpClient;
import com.example.tellwin.http.RequestCallback;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.example.tellwin.mine.bean.UserBean;
import com.example.tellwin.utils.LogUtil;
import com.example.tellwin.utils.ToastUtil;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.nirvana.tools.core.ComponentSdkCore;
import com.pgyer.pgyersdk.PgyerSDKManager;

import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键登录单例类
 */
public class OneKeyLogin {

    /**
     * Static and overwritten by every getInstance call, so all later callbacks, toasts and intents
     * use the context from the most recent call.
     */
    private static Context mContext;
    //授权页SDK核心类
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    //环境检查监听
    private TokenResultListener mCheckListener;
    //拉起授权页监听
    private TokenResultListener mTokenResultListener;

    /**
     * Holds the token from the most recent successful result; it is only read to pass it on to
     * getResultWithToken.
     */
    private String token;
    /**
     * Starts true, so doLogin tries the authorization page until the environment check fails;
     * nothing in this class sets it back to true.
     */
    private boolean sdkAvailable = true;
    /**
     * Set when the user taps switch-account, so the failure callback that follows skips the
     * failure toast; that handler resets it.
     */
    private boolean isSwitchBack = false;  // 是否是返回的切换登录
    /**
     * True only while the authorization page has been launched; the failure toast depends on it,
     * and jumpLogin and jumpMain clear it.
     */
    private boolean isCanLogin = false;
    /**
     * Held statically; setTokenListener replaces it, and while it is null no one is notified of
     * tokens.
     */
    private static TokenListener tokenListener;

    /**
     * Receives the raw token before it is sent to the backend.
     */
    public interface TokenListener {
        void onToken(String token);
    }

    /**
     *  静态内部类单例模式
     */
    private static class SingletonHolder {
        /**
         * The holder class is initialized on the first getInstance call, so the JVM creates the
         * instance lazily and only once.
         */
        static final OneKeyLogin INSTANCE = new OneKeyLogin();
    }

    /**
     * Stores the caller's context before returning, making it the shared context for every later
     * operation of the singleton.
     */
    public static OneKeyLogin getInstance(Context context) {
        mContext = context;
        return SingletonHolder.INSTANCE;
    }

    /**
     * 初始化SDK
     */
    public void sdkInit() {
        //环境检查回调
        mCheckListener = new TokenResultListener() {
            // Parses the check result; only the success code starts page pre-loading with a 5000
            // timeout, while other codes and parse errors are just logged or printed.
            @Override
            public void onTokenSuccess(String s) {
                try {
                    LogUtil.i("checkEnvAvailable：" + s);
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    //环境检查成功, 则进行预取号
                    if ("600024".equals(tokenRet.getCode())) {
                        accelerateLoginPage(5000);//缓存页面
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Once the environment check fails, doLogin goes straight to the regular login
                // page for the rest of the process.
                sdkAvailable = false;
                LogUtil.i("checkEnvAvailable：" + s);
            }
        };
        //初始化sdk
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, mCheckListener);
        //设置sdk日志开关
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        //设置鉴权秘钥信息
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        //检查当前网络环境是否支持SDK认证
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * 进入获取token流程
     */
    public void doLogin() {
        // Needs both a usable SDK and stored agreement to the terms; for example, a user who has
        // not agreed gets the regular login page even after a successful environment check.
        if (sdkAvailable && AppHelper.getInstance().isAgree()) {
            //调起授权页
            getLoginToken(5000);
        } else {
            //跳转普通登录页
            jumpLogin();
            // Finishes whatever activity MainApplication reports as current, after the login page
            // has been started.
            MainApplication.getCurActivity().finish();//销毁当前页面
        }
    }

    //核心方法，调起授权页
    private void getLoginToken(int timeout) {
        // The UI must be configured before getLoginToken so that the page opens with these
        // settings.
        configAuthPage();//配置UI页面
        // A new listener is built on each call and replaces the previous one on the helper.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    //判断返回code:600001，唤起授权页成功
                    if ("600001".equals(tokenRet.getCode())) {
                        LogUtil.i("唤起授权页成功：" + s);
                        // Marks the page as shown so that later failures raise a toast; the
                        // current activity is finished because the authorization page now covers
                        // it.
                        isCanLogin = true;
                        MainApplication.getCurActivity().finish();//销毁当前页面
                    }
                    // 判断返回code:600000，获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        LogUtil.i("获取token成功：" + tokenRet.getCode());
                        token = tokenRet.getToken();
                        // The token is sent on, then the listener is detached so that later SDK
                        // callbacks no longer reach this handler.
                        getResultWithToken(token);
                        //移除回调
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtil.e("获取token失败：" + s);
                try {
                    // Any failure code other than the back key resets both flags and opens the
                    // regular login page. For example, after switch-account isSwitchBack is true,
                    // so no toast appears and the flag is cleared.
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    //返回code:700000为点击返回键，不做处理
                    if (!"700000".equals(tokenRet.getCode())) {
                        if (!isSwitchBack && isCanLogin) {
                            ToastUtil.show(mContext, mContext.getString(R.string.login_failure));
                        }
                        isSwitchBack = false;
                        isCanLogin = false;
                        jumpLogin();
                    }
                } catch (Exception e) {
                    // Parse errors are reported to the Pgyer SDK; the page is still closed below.
                    PgyerSDKManager.reportException(e); //上报自定义异常
                    e.printStackTrace();
                }
                // Runs for every failure, including the back key, so the page closes and the
                // listener is detached in every case.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        // The listener is attached before the request so that the launch and token results reach
        // it; the timeout comes from doLogin (5000).
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(mContext, timeout);
    }

    // 授权页面加速，预先加载授权页
    private void accelerateLoginPage(int timeout) {
        // Pre-fetch results are only logged; no flag or field changes here.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String accessCode) {
                LogUtil.e("预取号成功: " + accessCode);
            }

            @Override
            public void onTokenFailed(String vendor, String ret) {
                LogUtil.e("预取号失败：, " + ret);
            }
        });
    }

    //详细配置页面
    private void configAuthPage() {

        /*
         *  清理授权页配置
         */
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        // Clears custom views from earlier calls, so calling doLogin again does not add a second
        // close button.
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // The payload is parsed only when it is non-empty; malformed JSON falls back to an empty
        // object, on which optBoolean returns false.
        mPhoneNumberAuthHelper.setUIClickListener((code, context, jsonString) -> {
            JSONObject jsonObj = null;
            try {
                if (!TextUtils.isEmpty(jsonString)) {
                    jsonObj = new JSONObject(jsonString);
                }

            } catch (JSONException e) {
                jsonObj = new JSONObject();
            }
            switch (code) {
                //点击返回监听
                case "700000":
                    LogUtil.e("点击了授权页默认返回按钮");
                    mPhoneNumberAuthHelper.quitLoginPage();
                    MainApplication.getCurActivity().finish();
                    break;
                //点击切换其他登录方式监听
                case "700001":
                    isSwitchBack = true;
                    jumpLogin();
                    break;
                //点击登录按钮监听
                case "700002":
                    // With the box unchecked, the user only gets a toast and the SDK continues no
                    // further from this handler.
                    if (!jsonObj.optBoolean("isChecked")) {
                        ToastUtil.show(mContext, "同意服务条款才可以登录");
                        return;
                    }

                    // 同意协议后才初始化第三方sdk
                    AppHelper.getInstance().setUserAgree(true);
                    // initThirdSdk is posted to the current activity's UI thread; requireNonNull
                    // throws if MainApplication has no current activity.
                    Objects.requireNonNull(MainApplication.getCurActivity()).runOnUiThread(() -> {
                        //初始化第三方sdk
                        MainApplication.getInstance().initThirdSdk();
                    });
                    break;
                //点击checkbox监听
                case "700003":
                    // Mirrors the checkbox into the stored agreement, which decides whether
                    // jumpMain and jumpLogin close the page and sets the default privacy state
                    // next time.
                    AppHelper.getInstance().setUserAgree(jsonObj.optBoolean("isChecked"));
                    break;

            }
        });

        //自定义关闭授权页面按钮
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("back_btn",
                new AuthRegisterViewConfig.Builder()
                        .setView(initBackBtn())
                        .setRootViewId(0)
                        .setCustomInterface(context -> jumpMain())
                        .build());
        //输入参数，构建授权页UI
        //界面方向
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //自定义授权页
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPageBackgroundPath("page_background_color")//背景图片
                .setStatusBarColor(ContextCompat.getColor(mContext, R.color.theme_color))//status bar 颜色
                .setNavColor(ContextCompat.getColor(mContext, R.color.theme_color))//nav bar 颜色
                .setLightColor(false)
                .setNavText(" 登录/注册")
                .setNavTextSizeDp(20)
                .setNavReturnImgPath("nav_icon_back")//返回按钮图标
                .setNavReturnImgHeight(40)
                .setNavReturnImgWidth(40)
                .setNavReturnHidden(true)
                .setLogoImgPath("logo")
                .setLogoWidth(120)
                .setLogoHeight(120)
                .setNumberSizeDp(24)
                .setNumFieldOffsetY(220)
                .setNumberColor(Color.DKGRAY)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextSizeDp(18)
                .setSwitchAccText("切换账号")
                .setSwitchAccTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setSwitchAccTextSizeDp(18)
                .setCheckedImgPath("icon_choose_selected")
                .setUncheckedImgPath("icon_choose")
                .setPrivacyTextSizeDp(15)
                .setPrivacyBefore("同意并阅读")
                .setAppPrivacyOne("《用户服务协议及隐私政策》", "https://app.example/privacy/用户服务协议及隐私政策.html")
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c), ContextCompat.getColor(mContext, R.color.theme_color))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(5)
                .setPrivacyState(AppHelper.getInstance().isAgree())  //设置默认勾选状态
                .setWebNavTextSizeDp(20)
                .setWebNavColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setLogBtnToastHidden(true)//隐藏登录按钮的默认toast
                .setSloganHidden(true)  //隐藏slogan
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Writes the static field, so the listener is shared by every caller of getInstance.
     */
    public void setTokenListener(TokenListener tokenListener) {
        OneKeyLogin.tokenListener = tokenListener;
    }

    /**
     * 用token调用后台接口登录
     */
    private void getResultWithToken(String token) {
        // The listener is notified before the request is sent, whatever the backend later answers.
        if (tokenListener != null) {
            tokenListener.onToken(token);
        }
        // Sends the token as a plain-text body to the userLoginByToken endpoint under serviceUrl.
        HttpClient.postText(TwjfApi.serviceUrl + "heaven-api/api/user/userLoginByToken", token, new RequestCallback() {
            @Override
            public void onSuccess(Call call, String response) {
                // The response content is parsed as a UserBean and cast without a type check;
                // isSuccess alone decides between the two branches.
                BaseResponse loginResponse = BaseResponse.fromJson(response, UserBean.class);
                if (loginResponse.isSuccess()) {
                    UserBean userBean = (UserBean) loginResponse.content;
                    // Copies mobile into phone before saving; phone is also used below as the push
                    // sequence number. Agreement is forced true because a login through this page
                    // has just happened.
                    userBean.setPhone(userBean.getMobile());
                    AppHelper.getInstance().setUserAgree(true);
                    AppHelper.getInstance().saveUser(userBean, mContext);
                    // The app-wide identity string is taken from AppHelper after the user has been
                    // saved.
                    MainApplication.Identity = AppHelper.getInstance().isAnswer() ? "answer" : "normal";

                    // An isIdentity value of 0 marks a first registration and opens identity
                    // selection with isRegister=true; any other value completes the login.
                    if (userBean.getIsIdentity() == 0) {
                        AppHelper.getInstance().setFirstRegister(true);
                        Intent intent = new Intent(mContext, IdentitySelectActivity.class);
                        intent.putExtra("isRegister", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    } else {
                        // Push is resumed before the alias is set. The alias is the answer-user id
                        // when answerToken is non-empty and the user id otherwise.
                        JPushInterface.resumePush(mContext);
                        String answerToken = userBean.getAnswerToken();
                        if (answerToken == null || TextUtils.isEmpty(answerToken)) {
                            // The phone's intValue is passed as the alias sequence number.
                            JPushInterface.setAlias(ComponentSdkCore.getApplicationContext(), userBean.getPhone().intValue(), userBean.getUserId());
                        } else {
                            JPushInterface.setAlias(ComponentSdkCore.getApplicationContext(), userBean.getPhone().intValue(), userBean.getAnswerUserId());
                        }
                        ToastUtil.show(mContext, mContext.getString(R.string.login_success));
                        jumpMain();
                    }
                } else {
                    // An unsuccessful response and a transport failure (below) both end with the
                    // failure toast and the regular login page.
                    ToastUtil.show(mContext, mContext.getString(R.string.login_failure));
                    jumpLogin();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.show(mContext, mContext.getString(R.string.login_failure));
                jumpLogin();
            }
        });
    }

    /**
     * Rounds to the nearest pixel; for example, 16dp at density 2.75 gives 16*2.75+0.5 = 44.5,
     * which truncates to 44. If reading the resources throws, the dp value itself is returned,
     * truncated.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * The inverse rounding: 44px at density 2.75 gives 16.0+0.5, which truncates to 16.
     */
    public static int px2dip(Context context, float pxValue) {
        // px = dp *  (dpi / 160) dip = px / (dpi / 160)
        float density = context.getResources().getDisplayMetrics().density;

        return (int) (pxValue / density + 0.5f);// +0.5 四舍五入取整
    }

    /**
     * Uses scaledDensity, so the user's font-size setting is applied; 10sp with scaledDensity 3
     * gives 30.
     */
    public static int sp2px(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    public static int sp2dp(Context context, float sp) {
        // Goes through whole pixels, so the value is rounded twice, once in sp2px and once in
        // px2dip.
        return px2dip(context, sp2px(context, sp));
    }

    /**
     * 自定义返回按钮
     */
    private ImageView initBackBtn() {
        //自定义返回按钮
        ImageView btnBack = new ImageView(mContext);
        // Builds a 16dp square close icon pinned to the parent's right edge, with 20dp top and
        // right margins; its click handler, set in configAuthPage, calls jumpMain.
        btnBack.setImageResource(R.mipmap.icon_close);
        btnBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams btnBackLP = new RelativeLayout.LayoutParams(dp2px(mContext, 16), dp2px(mContext, 16));
        btnBackLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);//右边对齐父容器
        btnBackLP.setMargins(0, dp2px(mContext, 20), dp2px(mContext, 20), 0);//设置和其他控件间的距离
        btnBack.setLayoutParams(btnBackLP);

        return btnBack;
    }


    /**
     * 跳转主页
     */
    private void jumpMain() {
        // Clearing the flag means a failure callback arriving after this navigation shows no
        // toast.
        isCanLogin = false;
        Intent mainIntent = new Intent(mContext, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mainIntent);
        // The authorization page is closed only when agreement is stored; otherwise it is left as
        // it is.
        if (AppHelper.getInstance().isAgree()) {
            mPhoneNumberAuthHelper.quitLoginPage();//关闭授权页
        }
    }

    /**
     * 跳转登录
     */
    private void jumpLogin() {
        // Same reset as jumpMain; the login activity is started in a new task with
        // ignoreLogin=true, and the page is closed only under stored agreement.
        isCanLogin = false;
        Intent loginIntent = new Intent(mContext, LoginRegisterActivity.class);
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        loginIntent.putExtra("ignoreLogin", true);
        mContext.startActivity(loginIntent);
        if (AppHelper.getInstance().isAgree()) {
            mPhoneNumberAuthHelper.quitLoginPage();//关闭授权页
        }
    }

}
