package com.example.tellwin.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Checks the permission to show over other apps, which incoming calls need to come up from the
 * background. Without it, a bar on the given view offers to open its settings page
 * (request code REQUEST_OVERLAY).
 */
public class FloatWindowManager {

    public static final int REQUEST_OVERLAY = 4098;

    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public void checkedFloatPermission(Activity activity, View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return;
        }
        Snackbar.make(view, "来电提醒需要开启悬浮窗权限", Snackbar.LENGTH_LONG)
                .setAction("去开启", v -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(intent, REQUEST_OVERLAY);
                })
                .show();
    }
}
