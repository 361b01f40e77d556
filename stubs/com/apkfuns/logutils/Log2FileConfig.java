/*
 * Stand-in for the apkfuns LogUtils file settings: when enabled, each line at or above the level
 * goes to the engine, into a file in the configured folder whose name is the format with every
 * %d{pattern} replaced by today's date in that pattern ("%d{yyyyMMdd}.txt" gives 20240131.txt).
 */
package com.apkfuns.logutils;

import com.apkfuns.log2file.LogFileEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Log2FileConfig {
    private static final Pattern DATE_PART = Pattern.compile("%d\\{([^}]*)\\}");
    private static final String LEVELS = "VDIWE";

    private boolean enable;
    private String path;
    private String nameFormat = "%d{yyyyMMdd}.txt";
    private int level = LogUtils.VERBOSE;
    private LogFileEngine engine;

    public Log2FileConfig configLog2FileEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public Log2FileConfig configLog2FilePath(String path) {
        this.path = path;
        return this;
    }

    public Log2FileConfig configLog2FileNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
        return this;
    }

    public Log2FileConfig configLog2FileLevel(int level) {
        this.level = level;
        return this;
    }

    public Log2FileConfig configLogFileEngine(LogFileEngine engine) {
        this.engine = engine;
        return this;
    }

    synchronized void write(int level, String tag, String text) {
        if (!enable || engine == null || path == null || level < this.level) {
            return;
        }
        Date now = new Date();
        Matcher matcher = DATE_PART.matcher(nameFormat);
        StringBuffer name = new StringBuffer();
        while (matcher.find()) {
            String date = new SimpleDateFormat(matcher.group(1), Locale.US).format(now);
            matcher.appendReplacement(name, Matcher.quoteReplacement(date));
        }
        matcher.appendTail(name);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now);
        engine.writeToFile(new File(path, name.toString()),
                time + " " + LEVELS.charAt(level - 1) + "/" + tag + ": " + text + "\n");
    }
}
