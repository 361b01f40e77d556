/*
 * Holds a static HttpProxyCacheServer and hands it to callers through getAudioProxy.
 */
package com.example.tellwin.media;

import com.danikula.videocache.HttpProxyCacheServer;

public class HttpProxyCacheUtil {
    private static HttpProxyCacheServer audioProxy;

    public static HttpProxyCacheServer getAudioProxy() {
        return audioProxy;
    }
}
