/*
 * Stand-in for the apkfuns log2file default engine: appends each line to its file as UTF-8,
 * creating the folder first. When the file cannot be written (no storage) the line is dropped,
 * with one warning per engine.
 */
package com.apkfuns.log2file;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class LogFileEngineFactory implements LogFileEngine {
    private static final String TAG = "LogFileEngine";
    private boolean warned;

    public LogFileEngineFactory(Context context) {
    }

    @Override
    public void writeToFile(File logFile, String line) {
        File dir = logFile.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(logFile, true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            if (!warned) {
                warned = true;
                Log.w(TAG, "cannot write " + logFile, e);
            }
        }
    }
}
