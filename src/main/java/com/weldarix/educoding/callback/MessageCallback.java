/*
 * Declares a one-method callback that hands a text message to whoever implements it.
 */
package com.weldarix.educoding.callback;

public interface MessageCallback {
    void onMessage(String msg);
}
