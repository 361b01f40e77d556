/*
 * Shows a toast from any thread, resolving a missing context through MainApplication.getContext()
 * and ignoring null or empty text. On the main thread the toast is shown at once; from any other
 * thread it is posted to the main looper through one shared handler.
 */
package com.example.tellwin.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.tellwin.MainApplication;

/**
 * Toast 工具，可在任意线程调用，空内容不显示
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so a runnable posted here from a worker thread runs on the UI
     * thread, where a toast can be created.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Context context, int resId) {
        // Resolves the string resource before delegating; if both the given context and the
        // application context are null, nothing is shown.
        Context ctx = context != null ? context : MainApplication.getContext();
        if (ctx != null) {
            show(ctx, ctx.getString(resId));
        }
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        // The application context is used even when an activity is passed, so a toast posted from
        // a worker thread does not keep a reference to that activity.
        Context ctx = context != null ? context.getApplicationContext() : MainApplication.getContext();
        if (ctx == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Toast.makeText needs a looper thread: on the main thread it runs directly, elsewhere it
        // is queued on the main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            handler.post(() -> Toast.makeText(ctx, msg, duration).show());
        }
    }
}
