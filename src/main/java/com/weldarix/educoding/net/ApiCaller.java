/*
 * Keeps one endpoint URL. Each fetch creates a new RequestExecutor, which signs the params and
 * queues a GET whose response is turned into dataClz and handed to the callback.
 */
package com.weldarix.educoding.net;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;

public class ApiCaller {
    private String url;

    public ApiCaller(String url) {
        this.url = url;
    }

    public <T> void fetch(Context ctx, Class<T> dataClz, String[][] params,
            ResultCallback<T> callback) {
        RequestExecutor<T> executor = new RequestExecutor<T>(ctx, dataClz);
        executor.request(url, params, callback);
    }
}
