/*
 * Dagger module that hands out the static OkHttpConfiguration.httpClient and builds TwjfApi from
 * whatever OkHttpClient Dagger injects, so both bindings use that same client.
 */
package com.example.tellwin.base;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.http.OkHttpConfiguration;
import com.example.tellwin.utils.LogUtil;

import dagger.Provides;

import okhttp3.OkHttpClient;

@dagger.Module
public class BaseApiModule {

    @Provides
    public OkHttpClient provideOkHttpClient(){

        return OkHttpConfiguration.httpClient;
    }

    @Provides
    protected TwjfApi provideITService(OkHttpClient okHttpClient) {
        return TwjfApi.getInstance(okHttpClient);
    }


    /**
     * Logger that sends every message to LogUtil.e.
     */
    public static class MyLog implements LoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            LogUtil.e(message);
        }
    }
}
