/*
 * Stand-in for the apkfuns log2file engine type: whatever appends a finished log line to a file.
 */
package com.apkfuns.log2file;

import java.io.File;

public interface LogFileEngine {
    void writeToFile(File logFile, String line);
}
