/*
 * Stand-in for the apkfuns LogUtils console settings: whether to log and the lowest level shown
 * (1 verbose, 2 debug, 3 info, 4 warn, 5 error). Messages are always printed without borders.
 */
package com.apkfuns.logutils;

public class LogConfig {
    boolean allowLog = true;
    int level = LogUtils.VERBOSE;

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        return this;
    }

    public LogConfig configLevel(int level) {
        this.level = level;
        return this;
    }
}
