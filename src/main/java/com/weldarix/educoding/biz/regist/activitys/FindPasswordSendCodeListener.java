/*
 * Validates the account typed on the find-password screen and requests a reset code for it. When
 * the account is a mobile number or an email per AccountValidator, it starts the 60-second
 * countdown, swaps the send button for the timer and sends the request. The trimmed account is
 * kept on the activity, and FindPasswordNextListener later verifies that stored value.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.text.TextUtils;
import android.view.View;

import com.weldarix.educoding.common.util.AccountValidator;

class FindPasswordSendCodeListener implements View.OnClickListener {
    private final FindPassword_Activity activity;

    FindPasswordSendCodeListener(FindPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read and stored on every click, whether or not validation passes.
        activity.account = activity.usernameInput.getText().toString().trim();
        boolean isMobile = AccountValidator.isMobile(activity.account);
        boolean isEmail = AccountValidator.isEmail(activity.account);
        if(TextUtils.isEmpty(activity.account)) {
            activity.showPrompt("手机或邮箱不能为空");
        } else if (!isMobile && !isEmail) {
            activity.showPrompt("请输入正确的手机号或者邮箱");
        } else {
            System.out.println("--->是不是手机邮箱"+isMobile+",isEmail"+isEmail);
            // Reset before starting so that a resend after an earlier countdown begins from the
            // full count. The button is hidden while the timer runs, so the countdown cannot be
            // started twice.
            activity.countdownSeconds = 60;
            activity.startCountdown();
            activity.sendCodeButton.setVisibility(View.GONE);
            activity.timerText.setVisibility(View.VISIBLE);
            activity.timerText.setText("重新发送(60)");
            // The request is sent after the UI switch. FindPasswordSmsCallback undoes the switch
            // if the request fails.
            activity.sendSmsCode(activity.account);
        }
    }
}
