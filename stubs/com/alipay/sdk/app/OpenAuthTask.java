/*
 * Stand-in for the Alipay open authorization SDK: only its result callback type.
 */
package com.alipay.sdk.app;

import android.os.Bundle;

public class OpenAuthTask {

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bundle);
    }
}
