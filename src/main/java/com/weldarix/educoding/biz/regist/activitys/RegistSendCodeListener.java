/*
 * Checks the registration form before a code is requested. The account, password, password length
 * and confirmation are checked in that order, and the first failure shows its prompt and stops.
 * Password equality is checked next, and only after that the account's format as a mobile number
 * or email. When all checks pass, it starts the countdown, swaps the send button for the timer and
 * requests a registration code.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.text.TextUtils;
import android.view.View;

import com.weldarix.educoding.common.util.AccountValidator;

class RegistSendCodeListener implements View.OnClickListener {
    private final RegistActivity activity;

    RegistSendCodeListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed on every click. account is the value RegistSubmitListener later
        // registers.
        activity.account = activity.accountInput.getText().toString().trim();
        activity.password = activity.passwordInput.getText().toString().trim();
        activity.confirmPassword = activity.confirmInput.getText().toString().trim();

        if(TextUtils.isEmpty(activity.account)) {
            activity.showPrompt("账号不能为空");
        } else if(TextUtils.isEmpty(activity.password)) {
            activity.showPrompt("密码不能为空");
        } else if(activity.password.length() < 6) {
            activity.showPrompt("密码长度至少为6");
        } else if(TextUtils.isEmpty(activity.confirmPassword)) {
            activity.showPrompt("再次输入密码不能为空");
        } else {
            boolean isMobile = AccountValidator.isMobile(activity.account);
            boolean isEmail = AccountValidator.isEmail(activity.account);
            // Equality is checked before account format, so a bad account with mismatched
            // passwords shows only the mismatch prompt.
            if(!activity.password.equals(activity.confirmPassword)) {
                activity.showPrompt("2次输入的密码不一致");
            } else if (!isMobile && !isEmail) {
                activity.showPrompt("请输入正确的手机号或者邮箱");
            } else {
                System.out.println("--->"+isMobile+",isEmail"+isEmail);
                // Reset before starting so that a resend begins from the full count. Hiding the
                // button keeps the countdown from being started twice.
                activity.countdownSeconds = 60;
                activity.startCountdown();
                activity.sendCodeButton.setVisibility(View.GONE);
                activity.timerText.setVisibility(View.VISIBLE);
                activity.timerText.setText("重新发送(60)");
                // RegistSmsCallback restores the button if this request fails.
                activity.sendSmsCode(activity.account);
            }
        }
    }
}
