/*
 * Stand-in for the DefenseCrash crash catcher: install puts in (once) a default uncaught-exception
 * handler that first reports each crash to the latest installed app handler and then passes it on
 * to the handler that was there at initialize, so the crash still ends the thread or process as
 * usual. No safe mode is kept.
 */
package com.android.tony.defenselib;

import android.app.Application;

public final class DefenseCrash {
    public interface ExceptionHandler {
        void onCaughtException(Thread thread, Throwable throwable, boolean isSafeMode, boolean isCrashInChoreographer);
    }

    private static Thread.UncaughtExceptionHandler previous;
    private static ExceptionHandler callback;
    private static boolean installed;

    private DefenseCrash() {
    }

    public static synchronized void initialize(Application application) {
        if (!installed) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
        }
    }

    public static synchronized void install(ExceptionHandler handler) {
        callback = handler;
        if (installed) {
            return;
        }
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ExceptionHandler current = callback;
            if (current != null) {
                current.onCaughtException(thread, throwable, false, false);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
