/*
 * Wraps one shared OkHttpClient in static helpers for GET, POST, PUT and multipart uploads.
 * Synchronous methods build a Request and pass it to execute, which blocks and returns the
 * response body text, or an empty string when the status is not successful or the call throws.
 * Asynchronous methods pass it to enqueue, which reports the body text or an error to a
 * RequestCallback from OkHttp's worker threads. destroy tears down the shared client's connection
 * pool and executor, so call it only once all requests are done.
 */
package com.example.tellwin.http;

import com.apkfuns.logutils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 使用okhttp，进行网络请求
 *
 */
public class HttpClient {

    /**
     * Each type carries a UTF-8 charset, so RequestBody.create encodes string bodies as UTF-8 and
     * the server sees that charset in Content-Type.
     */
    public final static MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    public final static MediaType XML_TYPE = MediaType.parse("text/xml;charset=utf-8");
    public final static MediaType TEXT_TYPE = MediaType.parse("text/plain;charset=utf-8");

    /**
     * Every method here uses this one client, so its connection pool, dispatcher limits and
     * executor are common to all requests, and destroy affects all of them.
     */
    private static OkHttpClient httpClient = OkHttpConfiguration.httpClient;


    /**
     * Shorthand for a JSON post; see the three-argument overload.
     */
    public static String post(String url, String json) {
       return post(url, json, false);
    }

    /**
     * okhttp post请求数据
     *
     * @param url
     * @param json
     * @return
     */
    public static String post(String url, String json, boolean isXML) {

        // isXML picks both the body type and the matching Accept header, e.g. true sends text/xml
        // and asks for application/xml.
        RequestBody body = RequestBody.create(isXML ? XML_TYPE : JSON_TYPE, json);

        // tag stores the raw payload on the request, so it can be read back from the Call through
        // request().tag().
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Accept", isXML ? "application/xml" : "application/json")
                .post(body)
                .tag(json)
                .build();

        // Blocks the calling thread; any failure yields an empty string rather than null.
        return execute(request);
    }

    public static String post(String url, Map<String, String> map) {

        // A null or empty map still posts, with an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if (map != null && map.keySet().size() > 0) {
            for (String key : map.keySet()) {
                builder.add(key, map.get(key));
            }
        }


        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        return execute(request);
    }

    /**
     * Same JSON body as the synchronous post but without an Accept header; the outcome goes to
     * callback instead of a return value.
     */
    public static void post(String url, String json, RequestCallback callback) {

        RequestBody body = RequestBody.create(JSON_TYPE, json);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .tag(json)
                .build();

        enqueue(request, callback);
    }

    /**
     * Sends the content as text/plain in UTF-8.
     */
    public static void postText(String url, String content, RequestCallback callback) {

        RequestBody body = RequestBody.create(TEXT_TYPE, content);

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .tag(content)
                .build();

        enqueue(request, callback);
    }

    public static void post(String url, Map<String, String> map, RequestCallback callback) {

        FormBody.Builder builder = new FormBody.Builder();
        if (map != null && map.keySet().size() > 0) {
            for (String key : map.keySet()) {
                builder.add(key, map.get(key));
            }
        }

        // Here the tag is the parameter map itself, not a string.
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .tag(map)
                .build();

        enqueue(request, callback);
    }

    public static String get(String url) {

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        return execute(request);
    }

    public static void get(String url, RequestCallback callback) {

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        enqueue(request, callback);
    }

    /**
     * 使用一次性连接
     *
     * @param url
     * @return
     */
    public static String getOnce(String url) {

        // Connection: close asks for the socket to be closed after this response instead of being
        // kept alive in the shared pool.
        Request request = new Request.Builder()
                //一次性连接
                .addHeader("Connection", "close")
                .url(url)
                .get()
                .build();

        return execute(request);
    }

    public static String get(String url, Map<String, String> map) {

        StringBuffer sbUrl = new StringBuffer(url);
        if (map != null && map.keySet().size() > 0) {
            boolean isFirst = true;
            Set<Map.Entry<String, String>> set = map.entrySet();
            for (Map.Entry<String, String> entry : set) {
                if (isFirst) {
                    sbUrl.append("?" + entry.getKey() + "=" + entry.getValue());
                    isFirst = false;
                } else {
                    sbUrl.append("&" + entry.getKey() + "=" + entry.getValue());
                }
            }
        }

        return get(sbUrl.toString());
    }

    /**
     * The PUT helpers mirror the POST ones: a JSON body here and a form body below, neither with a
     * tag.
     */
    public static String put(String url, String json) {

        RequestBody body = RequestBody.create(JSON_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .build();

        return execute(request);

    }

    public static String put(String url, Map<String, String> map) {

        FormBody.Builder builder = new FormBody.Builder();
        if (map != null && map.keySet().size() > 0) {
            for (String key : map.keySet()) {
                builder.add(key, map.get(key));
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .put(builder.build())
                .build();

        return execute(request);
    }

    /**
     * Asynchronous JSON PUT; failures and non-2xx statuses reach requestCallBack.onFailure.
     */
    public static void putQueue(String url, String json, RequestCallback requestCallBack) {

        RequestBody body = RequestBody.create(JSON_TYPE, json);
        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .build();

        enqueue(request, requestCallBack);
    }

    public static String postFile(String url, Map<String, Object> map, String mediaType) {

        // Multipart form: each File value becomes a file part named after the file and typed with
        // mediaType, and every other value is sent as a text field from toString(). The single
        // mediaType applies to every file in the map.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (map != null && map.keySet().size() > 0) {
            for (String key : map.keySet()) {
                if (map.get(key) instanceof File) {
                    File f = (File) map.get(key);
                    builder.addFormDataPart(key, f.getName(),
                            RequestBody.create(MediaType.parse(mediaType), f));
                } else {
                    builder.addFormDataPart(key, map.get(key).toString());
                }
            }
        }

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();

        return execute(request);
    }

    /**
     * Every synchronous helper ends here.
     */
    private static String execute(Request request) {

        Response response = null;
        String content = "";
        try {
            response = httpClient.newCall(request).execute();
            // Non-2xx responses fall through and yield the empty string, so callers cannot tell an
            // HTTP error from an empty body.
            if (response.isSuccessful()) {
                content = response.body().string();
            }
        } catch (Exception ex) {
            // Exceptions are only logged, not rethrown.
            LogUtils.d("okHttp put error >> ex=" + ex.getMessage());
        } finally {
            // Closing in finally releases the connection back to the pool whether or not the body
            // was read.
            if (response != null) {
                response.close();
            }
        }

        return content;
    }

    private static void enqueue(Request request, final RequestCallback requestCallBack) {

        // These limits are set again on every enqueue and change the shared client for all async
        // calls: at most 100 running requests and 10 per host, with extra calls waiting in the
        // dispatcher's queue.
        httpClient.dispatcher().setMaxRequests(100);
        httpClient.dispatcher().setMaxRequestsPerHost(10);
        httpClient.newCall(request).enqueue(new Callback() {
            // Runs on an OkHttp worker thread, as does onResponse, so callbacks must switch to the
            // main thread before touching views.
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtils.d("okHttp put error >> ex=" + e.getMessage());
                if (requestCallBack != null) {
                    requestCallBack.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // A non-2xx status becomes onFailure with an IOException whose message is the
                // code, e.g. "HTTP 404"; only 2xx bodies reach onSuccess.
                if (response.isSuccessful()) {
                    String reponseStr = response.body().string();
                    if (requestCallBack != null) {
                        requestCallBack.onSuccess(call, reponseStr);
                    }
                } else if (requestCallBack != null) {
                    requestCallBack.onFailure(call, new IOException("HTTP " + response.code()));
                }
                // Releases the connection; on the success path the body has already been read.
                response.close();
            }
        });
    }

    /**
     * Empties the shared pool of idle connections, shuts down the dispatcher executor and waits up
     * to three minutes for running calls, blocking the caller meanwhile.
     */
    public static void destroy() {

        if (httpClient != null) {
            //清除缓存
            httpClient.connectionPool().evictAll();
            //关闭线程池
            ExecutorService es = httpClient.dispatcher().executorService();
            es.shutdown();
            try {
                es.awaitTermination(3, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
