/*
 * Handles the server reply to a feedback submission from FeedBackActivity. On code "200" it shows
 * the server's message and may clear the opinion field; on failure it shows the net_error prompt.
 */
package com.weldarix.educoding.biz.personal;

import android.text.TextUtils;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

class FeedBackSubmitCallback implements ResultCallback<EditMessageModel> {

    final FeedBackActivity activity;
    /**
     * The submitted text, used only to decide whether opinionView is cleared.
     */
    final String text;
    FeedBackSubmitCallback(FeedBackActivity activity, String text) {
        this.activity = activity;
        this.text=text;
    }

    @Override
    public void onSuccess(EditMessageModel result) {

        // Only code "200" shows the server message. Other codes give the user no feedback, a
        // failure tells the user.
        if (result.getCode().equals("200")) {

            activity.showPrompt(result.getMsg());
            // When the submitted text was empty the field is left untouched; otherwise it is
            // emptied after a successful send.
            if (!TextUtils.isEmpty(text)) {
                activity.opinionView.setText("");
            }

        }


    }

    @Override
    public void onFailure(Exception exception) {
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
