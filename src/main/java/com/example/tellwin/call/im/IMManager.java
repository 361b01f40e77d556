/*
 * Lazily creates one shared IMManager. It starts the V2TIM SDK with a fixed app id and updates the
 * signed-in user's nickname and face url, reporting the outcome through a small callback.
 */
package com.example.tellwin.call.im;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Sets up the IM SDK and the own IM profile.
 */
public class IMManager {
    private static final int SDK_APP_ID = 1400458092;
    private static IMManager sInstance;

    public interface Callback {
        /** code 0 is success. */
        void onCallback(int code, String msg);
    }

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized IMManager sharedInstance() {
        if (sInstance == null) {
            sInstance = new IMManager();
        }
        return sInstance;
    }

    public void initIMSDK(Context context) {
        V2TIMManager.getInstance().initSDK(context, SDK_APP_ID);
    }

    /** Sets the own IM nickname and face url. */
    public void setAvatar(String nickName, String faceUrl, Callback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickName);
        info.setFaceUrl(faceUrl);
        // The SDK result is mapped to one code: 0 on success, otherwise the SDK's own error code
        // and description.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // A null callback is allowed; the result is then dropped.
                if (callback != null) {
                    callback.onCallback(0, "success");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        });
    }
}
