/*
 * Submits the registration after re-reading the code and both passwords, which may have changed
 * since the code was sent. The checks run in order: the code is present, the password has at least
 * 6 characters, the two passwords match, and the typed code equals expectedCode. The first failing
 * check shows its prompt.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.text.TextUtils;
import android.view.View;

class RegistSubmitListener implements View.OnClickListener {
    private final RegistActivity activity;

    RegistSubmitListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enteredCode = activity.securityCodeInput.getText().toString();
        activity.password = activity.passwordInput.getText().toString().trim();
        activity.confirmPassword = activity.confirmInput.getText().toString().trim();
        if(TextUtils.isEmpty(activity.enteredCode)) {
            activity.showPrompt("验证码不能为空");
        } else if(activity.password.length() < 6) {
            activity.showPrompt("密码长度至少为6");
        } else if(!activity.password.equals(activity.confirmPassword)) {
            activity.showPrompt("2次输入的密码不一致");
        } else if(!TextUtils.isEmpty(activity.expectedCode) && activity.expectedCode.equals(activity.enteredCode)) {
            activity.register(activity.account, activity.password, activity.enteredCode);
        } else {
            activity.showPrompt("验证码不正确");
        }
    }
}
