/*
 * Stand-in for the OpenInstall attribution SDK (an install/wake-up tracking service, not rebuilt
 * here). A wake-up is read from the launching intent's link: its "channelCode" query parameter is
 * the channel and the whole link is the data. No install referrer exists here, so getInstall
 * answers with empty data. Registrations and effect points are logged and kept in reported, in
 * order, as "register" or "name=value".
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import java.util.ArrayList;
import java.util.List;

public final class OpenInstall {

    private static final String TAG = "OpenInstall";

    public static final List<String> reported = new ArrayList<>();

    private OpenInstall() {
    }

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData("", ""));
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri link = intent == null ? null : intent.getData();
        if (link == null || adapter == null) {
            return;
        }
        String channel = link.isHierarchical() ? link.getQueryParameter("channelCode") : null;
        adapter.onWakeUp(new AppData(channel == null ? "" : channel, link.toString()));
    }

    public static void reportRegister() {
        report("register");
    }

    public static void reportEffectPoint(String name, long value) {
        report(name + "=" + value);
    }

    private static synchronized void report(String entry) {
        Log.d(TAG, entry);
        reported.add(entry);
    }
}
