/*
 * OkHttp interceptor that sets platform and token headers on each request. It reads the token from
 * AppHelper at call time, so a login change applies to the next request.
 */
package com.example.tellwin.base;

import android.text.TextUtils;

import com.example.tellwin.AppHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * 拦截器,给所有的请求加上header
 **/

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = AppHelper.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            // OkHttp rejects a null header value, so a missing token is replaced by an empty
            // string.
            token = "";
        }
        Request originalRequest = chain.request();
        Request request = originalRequest.newBuilder()
                .header("platform", "Android")
                .header("token",token)
                .build();
        return chain.proceed(request);
    }
}
