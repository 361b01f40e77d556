/*
 * Logs each request line, then the status, URL, elapsed time and body of its response, passing
 * every line to the supplied Logger and returning the response untouched.
 */
package com.example.tellwin.base;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器,打印请求和返回的日志
 */
public final class LoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    /**
     * Upper limit for peekBody: a longer body is logged cut off at 64 KiB.
     */
    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // Rethrown after logging so the failure still reaches the caller.
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        logger.log("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        // peekBody copies up to MAX_BODY bytes, so the real body stays readable for the caller.
        logger.log(response.peekBody(MAX_BODY).string());
        return response;
    }
}
