/*
 * Handles the next button on the find-password screen. It compares the typed code with the code
 * FindPasswordSmsCallback stored, and starts server verification only on an exact match.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.text.TextUtils;
import android.view.View;

class FindPasswordNextListener implements View.OnClickListener {
    private final FindPassword_Activity activity;

    FindPasswordNextListener(FindPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.enteredCode = activity.securityCodeInput.getText().toString();
        // An empty expectedCode means no code reply has arrived, so any input goes to the prompt.
        // The typed code is not trimmed, so a trailing space fails the match.
        if(!TextUtils.isEmpty(activity.expectedCode) && activity.expectedCode.equals(activity.enteredCode)) {
            activity.findPassword(activity.account, activity.enteredCode);
        } else {
            activity.showPrompt("请检查验证码是否正确");
        }
    }
}
