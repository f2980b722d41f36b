/*
 * Adapts a Volley error listener to a ResultCallback by passing the VolleyError to onFailure.
 * RequestExecutor uses it for Gson requests, and with a null callback errors are dropped.
 */
package com.weldarix.educoding.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldarix.educoding.callback.ResultCallback;

public class ErrorForwarder<T> implements Response.ErrorListener {

    private ResultCallback<T> callback;

    public ErrorForwarder(ResultCallback<T> call) {
        this.callback = call;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }

}
