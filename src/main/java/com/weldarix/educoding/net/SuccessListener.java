/*
 * Receives the raw body of a string request and passes it through deliver to the callback's
 * onSuccess, doing nothing when no callback was given. The callback is untyped, so the String goes
 * in unchecked.
 */
package com.weldarix.educoding.net;

import com.android.volley.Response;
import com.weldarix.educoding.callback.ResultCallback;

class SuccessListener implements Response.Listener<String> {
    final RequestExecutor executor;
    final ResultCallback callback;

    SuccessListener(RequestExecutor executor, ResultCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void deliver(String value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    @Override
    public void onResponse(String response) {
        deliver(response);
    }
}
