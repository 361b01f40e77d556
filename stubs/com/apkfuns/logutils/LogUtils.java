/*
 * Stand-in for the apkfuns LogUtils logger: writes each message to android.util.Log under the
 * caller's class name, and, when the file config is enabled, hands the same line to its engine.
 */
package com.apkfuns.logutils;

import android.util.Log;

public final class LogUtils {
    static final int VERBOSE = 1;
    static final int DEBUG = 2;
    static final int INFO = 3;
    static final int WARN = 4;
    static final int ERROR = 5;

    private static final LogConfig logConfig = new LogConfig();
    private static final Log2FileConfig log2FileConfig = new Log2FileConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return logConfig;
    }

    public static Log2FileConfig getLog2FileConfig() {
        return log2FileConfig;
    }

    public static void d(Object msg) {
        print(DEBUG, msg);
    }

    public static void i(Object msg) {
        print(INFO, msg);
    }

    public static void w(Object msg) {
        print(WARN, msg);
    }

    public static void e(Object msg) {
        print(ERROR, msg);
    }

    private static void print(int level, Object msg) {
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        String tag = callerTag();
        if (logConfig.allowLog && level >= logConfig.level) {
            Log.println(level + 1, tag, text);
        }
        log2FileConfig.write(level, tag, text);
    }

    // The first stack frame outside this class names the tag, e.g. "BaseObserver".
    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        return "LogUtils";
    }
}
