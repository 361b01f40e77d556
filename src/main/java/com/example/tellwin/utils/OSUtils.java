/*
 * Reads the app's own versionName from the package manager and returns an empty string when the
 * package lookup fails.
 */
package com.example.tellwin.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 系统和应用信息
 */
public class OSUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
