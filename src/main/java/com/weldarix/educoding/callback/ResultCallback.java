/*
 * Reports the outcome of an asynchronous call: a typed result on success, or the exception on
 * failure.
 */
package com.weldarix.educoding.callback;

public interface ResultCallback<T> {
    void onFailure(Exception error);

    void onSuccess(T result);
}
