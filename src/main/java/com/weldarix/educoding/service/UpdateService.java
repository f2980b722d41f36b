/*
 * Declares one call that fetches an UpdataModel through a callback, taking nothing beyond the
 * Context.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UpdataModel;

public interface  UpdateService {
    void checkUpdate(Context context, ResultCallback<UpdataModel> callback);
}
