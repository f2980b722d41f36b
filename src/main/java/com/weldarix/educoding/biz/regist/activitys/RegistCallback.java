/*
 * Handles the registration reply. The loading dialog is always closed and the server message is
 * always shown. Only code "200" replaces the stored user with the returned data, opens
 * RegisteSuccessNextActivity and finishes the form. A failed request shows the net_error string
 * instead.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.content.Intent;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.personal.RegisteSuccessNextActivity;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UsermodleJson;

class RegistCallback implements ResultCallback<UsermodleJson> {
    private final RegistActivity activity;

    RegistCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsermodleJson object) {
        activity.dismissLoadingDialog();
        activity.showPrompt(object.getMsg());
        if("200".equals(object.getCode())) {
            System.out.println("登陆信息"+object.getData().toString());
            // Clears the stored user and then writes the new one, in the same order as
            // FindPasswordVerifyCallback.
            UserStorage.clearUser(activity);
            UserStorage.writeUser(activity, object.getData());
            Intent intent = new Intent(activity, RegisteSuccessNextActivity.class);
            activity.startActivity(intent);
            // Finished after the next screen starts, so pressing back from it does not return to
            // this form.
            activity.finish();
        }
    }

    @Override
    public void onFailure(Exception e) {
        activity.dismissLoadingDialog();
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
