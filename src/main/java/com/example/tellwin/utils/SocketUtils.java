package com.example.tellwin.utils;

import android.content.Context;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.home.bean.HomeNumberBean;
import com.example.tellwin.http.OkHttpConfiguration;
import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's WebSocket to the service (TwjfApi.serviceUrl with the ws scheme), opened by the main
 * screen and closed with it. The shared client sends the user's token header, so a reconnect after
 * an identity switch presents the new identity. Each message is the home screen's counters
 * (HomeNumberBean), posted sticky since it can arrive before the home screen exists.
 */
public class SocketUtils {

    private static SocketUtils instance;

    private WebSocket webSocket;

    public static synchronized SocketUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SocketUtils();
        }
        return instance;
    }

    public synchronized void initWebSocket() {
        if (webSocket != null) {
            return;
        }
        Request request = new Request.Builder()
                .url(TwjfApi.serviceUrl.replaceFirst("^http", "ws"))
                .build();
        webSocket = OkHttpConfiguration.httpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                LogUtil.d("WebSocket: " + text);
                EventBus.getDefault().postSticky(new Gson().fromJson(text, HomeNumberBean.class));
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                LogUtil.e("WebSocket failed: " + t);
                closed(socket);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                closed(socket);
            }
        });
    }

    public synchronized void stopSocket() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }

    private synchronized void closed(WebSocket socket) {
        if (webSocket == socket) {
            webSocket = null;
        }
    }
}
