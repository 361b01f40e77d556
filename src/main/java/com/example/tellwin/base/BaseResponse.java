/*
 * Generic wrapper that Gson fills from a server reply. Callers test isSuccess and then read the
 * payload from content.
 */
package com.example.tellwin.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 接口返回的统一外层结构，code 为 200 时表示成功，数据放在 data 或 content 中
 */
public class BaseResponse<T> {

    public static final int SUCCESS_CODE = 200;

    public int code;
    public String msg;
    public String message;
    public T data;
    public T content;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    /**
     * 把 json 解析成 BaseResponse，data 和 content 都解析成 clazz；content 为空时取 data
     */
    public static BaseResponse fromJson(String json, Class<?> clazz) {
        // TypeToken builds BaseResponse<clazz> at runtime, so the payload is parsed as clazz
        // instead of as a generic map.
        BaseResponse response = new Gson().fromJson(json, TypeToken.getParameterized(BaseResponse.class, clazz).getType());
        // A null response, as for null input, is returned unchanged.
        if (response != null && response.content == null) {
            response.content = response.data;
        }
        return response;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', message='" + message + "', data=" + data + ", content=" + content + '}';
    }
}
