/*
 * Builds an OkHttp application/json body from alternating keys and values, logging the JSON first.
 * For example, ("name","a","age","3") gives {"name":"a","age":"3"}.
 */
package com.example.tellwin.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpUtils {
    public static RequestBody getRequestBody(String... params) {
        JSONObject paramsJson = new JSONObject();
        try {
            // With an odd count, reading the missing last value throws. The exception is caught,
            // and the pairs added before it are still sent.
            for (int i = 0; i < params.length; i += 2) {
                paramsJson.put(params[i], params[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("requestData", paramsJson.toString());
        return RequestBody.create(MediaType.parse("application/json"), paramsJson.toString());
    }
}
