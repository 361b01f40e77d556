/*
 * Stand-in for the one-key sign-in page's click listener: a control code, the page and a JSON.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
