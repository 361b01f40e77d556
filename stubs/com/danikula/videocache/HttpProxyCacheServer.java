/*
 * Stand-in for the AndroidVideoCache proxy server. The app only holds it as a type (a field that
 * is never assigned), so it has no members: media is streamed straight from its url.
 */
package com.danikula.videocache;

public class HttpProxyCacheServer {
}
