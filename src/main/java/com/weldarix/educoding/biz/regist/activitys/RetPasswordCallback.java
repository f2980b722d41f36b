/*
 * Handles the reset-password reply. Every reply closes the loading dialog and shows the server
 * message as a Toast. On code "200" it sets a result, opens the login screen and finishes this
 * screen. A failed request shows net_error.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.content.Intent;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UsermodleJson;

class RetPasswordCallback implements ResultCallback<UsermodleJson> {
    private final RetPassword_Activity activity;

    RetPasswordCallback(RetPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsermodleJson object) {
        activity.dismissLoadingDialog();
        Toast.makeText(activity, object.getMsg(), Toast.LENGTH_SHORT).show();
        if("200".equals(object.getCode())) {
            // The value 1000 is never examined: FindPassword_Activity's onActivityResult checks
            // only the request code. The result must be set before finish for it to be delivered.
            activity.setResult(1000);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // Closing this screen returns to FindPassword_Activity, which then finishes as well,
            // so back from login skips both screens.
            activity.finish();
            activity.overridePendingTransition(R.anim.next, R.anim.back);
        }
    }

    @Override
    public void onFailure(Exception e) {
        activity.dismissLoadingDialog();
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
