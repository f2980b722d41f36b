/*
 * Receives the reply to a registration-code request. On success it shows the server message and
 * stores the code that RegistSubmitListener compares against. On failure it cancels the countdown
 * and shows the send button again so the user can retry.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.SecuritycodemodleJson;

class RegistSmsCallback implements ResultCallback<SecuritycodemodleJson> {
    private final RegistActivity activity;

    RegistSmsCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SecuritycodemodleJson object) {
        activity.showPrompt(object.getMsg());
        // Read through getDate() on the data object. Until this runs, expectedCode is null or
        // holds an earlier code.
        activity.expectedCode = object.getData().getDate();
    }

    @Override
    public void onFailure(Exception e) {
        // countdownSeconds is not reset here; RegistSendCodeListener sets it to 60 on the next
        // send.
        activity.stopCountdown();
        activity.timerText.setVisibility(View.GONE);
        activity.sendCodeButton.setVisibility(View.VISIBLE);
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
