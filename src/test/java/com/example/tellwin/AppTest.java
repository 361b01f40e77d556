package com.example.tellwin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.tellwin.api.TwjfApi;
import com.example.tellwin.mine.act.LoginRegisterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the backend replacement (one per test JVM, since the app's Retrofit
 * instance keeps the first base URL), a wait that lets the main looper and the IO threads run,
 * following the activities the app starts, and signing in through the login and identity screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static int phones = 1000;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        if (server == null) server = BackendServer.start(0);
        TwjfApi.serviceUrl = server.baseUrl();
        app = RuntimeEnvironment.getApplication();
        // Each test is a fresh process: screens, subscribers and file roots that earlier tests left
        // in this JVM's statics go.
        MainApplication.getActivityList().clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** A phone number no other test has used. */
    protected static synchronized String newPhone() {
        return "139" + String.format("%08d", System.currentTimeMillis() % 10000 * 10000 + phones++ % 10000);
    }

    /** Runs the main looper with its clock moving about as fast as real time, until done. */
    protected void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** Waits for the app to start its next own activity, checks its class and opens it with that intent. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null); // system screens (settings, permissions) are passed over
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) fail("nothing listens to " + activity.getResources().getResourceEntryName(id));
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
    }

    /** Taps the main screen's tab at this position, as the user does. */
    protected static void tab(MainActivity main, int position) {
        ((android.view.ViewGroup) main.findViewById(R.id.tab_menu_ll)).getChildAt(position).performClick();
    }

    /** Registers this phone through the register screen with an SMS code, up to the identity choice; returns the register screen. */
    protected LoginRegisterActivity registerUntilIdentity(String phone) {
        Intent intent = new Intent(app, LoginRegisterActivity.class).putExtra("is_login", false);
        LoginRegisterActivity register = open(LoginRegisterActivity.class, intent);
        if (!AppHelper.getInstance().isAgree()) click(register, R.id.access_btn);
        type(register, R.id.phone_et, phone);
        click(register, R.id.get_verification_code_tv);
        waitFor("the SMS code", () -> server.smsCode(phone, "1") != null);
        type(register, R.id.verification_code_et, server.smsCode(phone, "1"));
        click(register, R.id.commit_btn);
        return register;
    }

    /** Pulls this screen's refresh_layout down, as the user's gesture does. */
    protected static void pullToRefresh(View screen) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.refresh_layout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the backend replacement as a phone does (token null for none) and returns the reply's data, empty when it has none. */
    protected static JsonObject api(String token, String method, String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "heaven-api/api/" + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) http.setRequestProperty("token", token);
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
                JsonElement data = reply.get("data");
                return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The backend answers the next request for this API path whose query has this text with an HTTP error, as a failing network does. */
    protected static void failOnce(String path, String query, boolean[] failed) throws Exception {
        java.lang.reflect.Field field = backend.BackendServer.class.getDeclaredField("http");
        field.setAccessible(true);
        com.sun.net.httpserver.HttpServer http = (com.sun.net.httpserver.HttpServer) field.get(server);
        java.lang.reflect.Method handle = backend.BackendServer.class.getDeclaredMethod("handle", com.sun.net.httpserver.HttpExchange.class);
        handle.setAccessible(true);
        String context = "/heaven-api/api/" + path;
        http.createContext(context, ex -> {
            if (!String.valueOf(ex.getRequestURI().getQuery()).contains(query)) {
                try {
                    handle.invoke(server, ex);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                return;
            }
            http.removeContext(context);
            failed[0] = true;
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
    }

    /** Registers this phone straight on the server, as another phone's app does, and returns the register reply (userId, token). */
    protected static JsonObject registerOnServer(String phone) {
        api(null, "POST", "send/sms", "{\"mobile\":\"" + phone + "\",\"type\":\"1\"}");
        return api(null, "POST", "user/userRegister", "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone, "1") + "\"}");
    }

    /** Registers a new user through the register screen with an SMS code, picks the identity (1 student, 2 answerer) and returns the main screen it lands on. */
    protected MainActivity signUp(String phone, int identity) {
        registerUntilIdentity(phone);
        IdentitySelectActivity select = follow(IdentitySelectActivity.class);
        click(select, identity == 2 ? R.id.teacher_ll : R.id.student_ll);
        return follow(MainActivity.class);
    }
}
