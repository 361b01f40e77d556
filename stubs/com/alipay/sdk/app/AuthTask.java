/*
 * Stand-in for the Alipay account authorization SDK (a sign-in service, not rebuilt here): every
 * authorization is refused, as if the user had cancelled it (resultStatus 6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.cancelled();
    }
}
