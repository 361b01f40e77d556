/*
 * Receives the outcome of an asynchronous request made through HttpClient.
 */
package com.example.tellwin.http;

import okhttp3.Call;

public interface RequestCallback {

    void onFailure(Call call, Exception ex);

    void onSuccess(Call call, String content);
}
