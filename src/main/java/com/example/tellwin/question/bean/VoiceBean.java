/*
 * Recorded voice clip: file path, content Uri and duration, filled in through setters.
 */
package com.example.tellwin.question.bean;

import android.net.Uri;

public class VoiceBean {
    private String path;//语音路径
    private Uri uri;
    /**
     * Stays 0 until setTime is called.
     */
    private int time;//时长（秒）

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Has a setter but no getter.
     */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
