/*
 * Switches an activity's status bar between a transparent bar over the content and an opaque bar.
 * It clears the legacy translucent flag and lets the window draw the bar background, so that
 * setStatusBarColor takes effect.
 */
package com.example.tellwin.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * @param translucent true 内容延伸到透明状态栏下；false 白色状态栏、深色文字
     */
    public static void setTranslucentStatus(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The dark-icon flag exists only from API 23, so lightBar stays 0 below that.
        int lightBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        if (translucent) {
            // This replaces all system UI flags, so the dark-icon flag is dropped and content is
            // laid out under the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.getDecorView().setSystemUiVisibility(lightBar);
            // Without dark icons, a white bar would hide the light default icons, so black is used
            // instead.
            window.setStatusBarColor(lightBar != 0 ? Color.WHITE : Color.BLACK);
        }
    }
}
