/*
 * Sends signed GET requests through the app's shared Volley queue and gives the result to a
 * ResultCallback. request hands off to execute, which signs the URL with HttpUtils and then picks
 * the request type. A String dataType gets a StringRequest whose raw body reaches the callback
 * through SuccessListener and ErrorListener. Any other type gets a GsonRequest that parses JSON
 * into dataType and reports through SuccessForwarder and ErrorForwarder. Both kinds use a
 * 15-second initial timeout.
 */
package com.weldarix.educoding.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.request.GsonRequest;

public class RequestExecutor<T> {

    private RequestQueue requestQueue;
    private Class<T> dataType;
    private Context context;

    /**
     * Fails fast: a null context or type throws NullPointerException, and a missing shared queue
     * throws RuntimeException, so later calls can count on a queue.
     */
    public RequestExecutor(Context ctx, Class<T> dataType) {
        if (ctx == null || dataType == null) {
            throw new NullPointerException("null param!");
        }
        this.context = ctx;
        this.dataType = dataType;
        this.requestQueue = AppCtx.getInstance().getRequestQueue();
        if (this.requestQueue == null) {
            throw new RuntimeException("got a null request-queue!");
        }
    }

    private Request<String> createStringRequest(int method, String url,
            String body, final ResultCallback<String> callback) {
        final ErrorListener errorListener = new ErrorListener(this, callback);
        final SuccessListener successListener = new SuccessListener(this, callback);
        // The three-argument StringRequest constructor issues a GET.
        StringRequest strReq = new StringRequest(url, successListener, errorListener);
        // 处理请求超时的问题
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // With Volley's default single retry and a backoff multiplier of 1, the retry waits up to
        // 15000 + 15000 = 30000 ms.
        strReq.setRetryPolicy(retryPolicy);
        return strReq;
    }

    private void execute(int method, String url, String[][] params,
            String body, final ResultCallback<T> callback) {
        url = HttpUtils.buildSignedUrl(url, params);
        if (requestQueue != null) {
            Request<T> request;
            // Compared by identity, which is enough for Class objects; when it matches, T is
            // String, so the unchecked casts hold.
            if (dataType == String.class) {
                @SuppressWarnings("unchecked")
                ResultCallback<String> stringCallback = (ResultCallback<String>) callback;
                request = (Request<T>) createStringRequest(method, url, body,
                        stringCallback);
            } else {
                final SuccessForwarder<T> successForwarder = new SuccessForwarder<T>(
                        callback);
                final ErrorForwarder<T> errorForwarder = new ErrorForwarder<T>(
                        callback);
                request = new GsonRequest<T>(method, url, body, dataType,
                        successForwarder, errorForwarder);
            }
            // Volley runs the network call off the main thread and calls the listeners back on the
            // main thread.
            requestQueue.add(request);
        }
    }

    public void request(String url, String[][] params,
            final ResultCallback<T> callback) {
        // Always GET with no body; the params travel in the query string.
        execute(Request.Method.GET, url, params, null, callback);
    }
}
