/*
 * Validates the new password on the reset screen and sends it with the uid passed in by
 * FindPassword_Activity. readInputs has to run first, because the checks read the fields it fills.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.text.TextUtils;
import android.view.View;

class RetPasswordSubmitListener implements View.OnClickListener {
    private final RetPassword_Activity activity;

    RetPasswordSubmitListener(RetPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.readInputs();
        // Any length from 0 to 5 fails, for example "abc". The confirmation is sent as well once
        // it is known to be equal.
        if(TextUtils.isEmpty(activity.newPassword) || activity.newPassword.length() < 6) {
            activity.showPrompt("密码长度至少为6");
        } else if(!activity.newPassword.equals(activity.confirmPassword)) {
            activity.showPrompt("确认密码与密码不一致");
        } else {
            activity.resetPassword(activity.uid, activity.newPassword, activity.confirmPassword);
        }
    }
}
