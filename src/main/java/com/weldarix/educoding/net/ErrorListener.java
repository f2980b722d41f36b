/*
 * Forwards a Volley error from a plain string request to the untyped ResultCallback's onFailure
 * and skips it when no callback was given. RequestExecutor pairs it with SuccessListener when the
 * result type is String.
 */
package com.weldarix.educoding.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldarix.educoding.callback.ResultCallback;

class ErrorListener implements Response.ErrorListener {

    final RequestExecutor executor;
    final ResultCallback callback;

    ErrorListener(RequestExecutor executor, ResultCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
