/*
 * Adapts a Volley success listener to a ResultCallback by handing a GsonRequest's parsed response
 * to onSuccess; with a null callback the result is dropped.
 */
package com.weldarix.educoding.net;

import com.android.volley.Response;
import com.weldarix.educoding.callback.ResultCallback;

public class SuccessForwarder<T> implements Response.Listener<T> {

    private ResultCallback<T> callback;

    public SuccessForwarder(ResultCallback<T> call) {
        this.callback = call;
    }

    @Override
    public void onResponse(T response) {
        if (callback != null) {
            callback.onSuccess(response);
        }

    }
}
