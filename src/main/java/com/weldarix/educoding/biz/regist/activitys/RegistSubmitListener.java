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
        if(TextUtils.isEmpty(activity.enteredCode)) {
            activity.showPrompt("验证码不能为空");
        } else if(!TextUtils.isEmpty(activity.expectedCode) && activity.expectedCode.equals(activity.enteredCode)) {
            activity.register(activity.account, activity.password);
        } else {
            activity.showPrompt("验证码不正确");
        }
    }
}
