/*
 * Checks for an app update with a single ApiCaller request to the update URL.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.UpdateService;
import com.weldarix.educoding.service.model.UpdataModel;

public class UpdateServiceImpl implements UpdateService {
    @Override
    public void checkUpdate(Context context, ResultCallback<UpdataModel> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getUpdateUrl());
        // No parameters are needed, so null is passed in place of the pair array. The UpdataModel
        // result reaches the caller only through the callback.
        caller.fetch(context, UpdataModel.class, null, callback);
    }
}
