/*
 * Builds one OkHttpClient in a public static field, created when the class is first loaded and
 * shared by every user of that field.
 */
package com.example.tellwin.http;

import com.example.tellwin.base.BaseApiModule;
import com.example.tellwin.base.HeaderInterceptor;
import com.example.tellwin.base.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局共用的 OkHttpClient：给请求加 header 并打印日志
 */
public class OkHttpConfiguration {

    /**
     * Connecting gives up after 15 seconds, reading and writing after 30. Interceptors run in the
     * order added, so the logging interceptor sees the request after the header interceptor has
     * changed it.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(new LoggingInterceptor(new BaseApiModule.MyLog()))
            .build();
}
