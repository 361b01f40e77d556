/*
 * Checks whether a service is running by comparing its class name with each entry in
 * ActivityManager's running-service list, using MainApplication's context.
 */
package com.example.tellwin.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.example.tellwin.MainApplication;

import java.util.List;

/**
 * 服务工具
 */
public class ServiceUtils {

    /**
     * 本应用的服务是否正在运行
     */
    public static boolean isServiceRunning(Class<?> serviceClass) {
        Context context = MainApplication.getContext();
        // Before the application context exists, every service counts as not running.
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the list; from Android 8 on, getRunningServices lists
        // only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager == null ? null : manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (serviceClass.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
