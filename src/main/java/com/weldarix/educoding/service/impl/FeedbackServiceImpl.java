/*
 * Sends user feedback as one ApiCaller request to the feedback URL, with content and contact as
 * given and a fixed action. The EditMessageModel result goes to the callback.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.FeedbackService;
import com.weldarix.educoding.service.model.EditMessageModel;

public class FeedbackServiceImpl implements FeedbackService {
    @Override
    public void sendFeedback(Context context, String content, String contact, ResultCallback<EditMessageModel> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getFeedbackUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"content", content};
        // The action is fixed here because the interface method takes no action argument.
        params[1] = new String[]{"action", "comm/feedback"};
        params[2] = new String[]{"contact", contact};
        caller.fetch(context, EditMessageModel.class, params, callback);
    }
}
