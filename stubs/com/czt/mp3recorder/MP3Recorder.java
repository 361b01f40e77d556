/*
 * Stand-in for the MP3 recorder library (the microphone, which is not rebuilt here). start() opens
 * the target file; stop() fills it with silent MPEG audio frames for the time it ran, closes it and
 * tells the listener the recording ended; cancelRecord() stops and deletes the file.
 */
package com.czt.mp3recorder;

import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {

    public interface AudioRecordListener {
        void recordIng();

        void recordEnd();
    }

    // One MPEG-1 layer III frame, 128 kbit/s at 44.1 kHz: 417 bytes, about 26 ms of audio.
    private static final int FRAME_BYTES = 417;
    private static final int FRAME_MS = 26;

    private final File file;
    private final AudioRecordListener listener;
    private FileOutputStream out;
    private long startedAt;

    public MP3Recorder(File file, AudioRecordListener listener) {
        this.file = file;
        this.listener = listener;
    }

    public boolean isRecording() {
        return out != null;
    }

    public void start() throws IOException {
        if (out != null) {
            return;
        }
        out = new FileOutputStream(file);
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (finish()) {
            listener.recordEnd();
        }
    }

    public void cancelRecord() {
        if (finish()) {
            file.delete();
        }
    }

    private boolean finish() {
        if (out == null) {
            return false;
        }
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        long frames = Math.max(1, (SystemClock.elapsedRealtime() - startedAt) / FRAME_MS);
        try {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException ignored) {
        }
        try {
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
        return true;
    }
}
