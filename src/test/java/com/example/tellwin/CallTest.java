package com.example.tellwin;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CallTest extends AppTest {
    private ServiceController<CallService> service;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    @Test
    public void callServiceRunsInForegroundLogsInAndStopsOnLogout() {
        MainActivity main = signUp(newPhone(), 1);
        String me = AppHelper.getInstance().getUserId();
        CallService running = startCallService();
        assertEquals(1001, shadowOf(running).getLastForegroundNotificationId());
        assertNotNull(shadowOf(running).getLastForegroundNotification());
        waitFor("IM login", () -> me.equals(V2TIMManager.getInstance().getLoginUser()));

        tab(main, 2);
        click(main, R.id.mine_logout_iv);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(CallService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        service = null;
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    /** Creates the service MainActivity asked to start, as Android would. */
    private CallService startCallService() {
        Intent[] started = new Intent[1];
        waitFor("CallService to start", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(CallService.class.getName(), started[0].getComponent().getClassName());
        service = Robolectric.buildService(CallService.class, started[0]).create().startCommand(0, 1);
        return service.get();
    }

    /** Calls the backend as another phone does; returns the reply's data. */
    private static JsonObject http(String method, String path, String token, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "heaven-api/api/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject reply = JsonParser.parseString(s.next()).getAsJsonObject();
                assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
                return reply.get("data") == null || reply.get("data").isJsonNull() ? null : reply.get("data").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
