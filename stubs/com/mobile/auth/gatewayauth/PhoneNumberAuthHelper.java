/*
 * Stand-in for the carrier one-key sign-in SDK (number authentication through the mobile carrier,
 * a sign-in service that is not rebuilt here). The environment check always fails, because no
 * carrier service can be reached: the listener gets onTokenFailed with a TokenRet JSON, and so do
 * pre-login and token requests. The page configuration calls are accepted and ignored: no page is shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.nirvana.tools.core.ComponentSdkCore;

public class PhoneNumberAuthHelper {

    public static final String CODE_CARRIER_UNAVAILABLE = "600008";
    private static final String UNAVAILABLE = TokenRet.toJson(CODE_CARRIER_UNAVAILABLE, "carrier service unavailable", null);

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener checkListener;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        ComponentSdkCore.setApplicationContext(context.getApplicationContext());
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.checkListener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        if (checkListener != null) {
            checkListener.onTokenFailed(UNAVAILABLE);
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        listener.onTokenFailed(CODE_CARRIER_UNAVAILABLE, UNAVAILABLE);
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (authListener != null) {
            authListener.onTokenFailed(UNAVAILABLE);
        }
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }
}
