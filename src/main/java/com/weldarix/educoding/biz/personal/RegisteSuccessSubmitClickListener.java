/*
 * Copies the ten form fields, trimmed, into the activity. It then checks the six required ones in
 * a fixed order and prompts for the first that is empty. Only when all six are filled does it call
 * submitProfile.
 */
package com.weldarix.educoding.biz.personal;

import android.text.TextUtils;
import android.view.View;

class RegisteSuccessSubmitClickListener implements View.OnClickListener {

    final RegisteSuccessNextActivity activity;

    RegisteSuccessSubmitClickListener(RegisteSuccessNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Fields are re-read on every tap, so a retry after a failure sends the current input,
        // including the raw sex text that submitProfile maps again.
        activity.nickname = activity.nicknameEdit.getText().toString().trim();
        activity.sex = activity.sexEdit.getText().toString().trim();
        activity.age = activity.ageEdit.getText().toString().trim();
        activity.signature = activity.signatureEdit.getText().toString().trim();
        activity.school = activity.schoolEdit.getText().toString().trim();
        activity.identity = activity.identityEdit.getText().toString().trim();
        activity.company = activity.companyEdit.getText().toString().trim();
        activity.job = activity.jobEdit.getText().toString().trim();
        activity.hobby = activity.hobbyEdit.getText().toString().trim();
        activity.introduction = activity.introductionEdit.getText().toString().trim();

        // Example: a filled nickname with a blank sex shows 性别不能为空 and stops, and age is not
        // checked until sex is filled.
        if (TextUtils.isEmpty(activity.nickname)) {
            activity.showPrompt("昵称不能为空");
        } else if (TextUtils.isEmpty(activity.sex)) {
            activity.showPrompt("性别不能为空");
        } else if (TextUtils.isEmpty(activity.age)) {
            activity.showPrompt("年龄不能为空");
        } else if (TextUtils.isEmpty(activity.signature)) {
            activity.showPrompt("个性签名不能为空");
        } else if (TextUtils.isEmpty(activity.school)) {
            activity.showPrompt("学校不能为空");
        } else if (TextUtils.isEmpty(activity.identity)) {
            // The identity field is the one checked with the 学历 message.
            activity.showPrompt("学历不能为空");
        } else {
            activity.submitProfile();
        }

    }

}
