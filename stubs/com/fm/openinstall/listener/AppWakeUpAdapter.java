/*
 * Stand-in for the OpenInstall wake-up callback: receives the parameters of the link that opened
 * the app.
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
