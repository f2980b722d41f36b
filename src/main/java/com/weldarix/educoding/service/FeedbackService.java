/*
 * Declares the single feedback call, which takes no action argument and delivers an
 * EditMessageModel to its callback.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

public interface FeedbackService {
    void sendFeedback(Context context, String content, String contact, ResultCallback<EditMessageModel> callback);
}
