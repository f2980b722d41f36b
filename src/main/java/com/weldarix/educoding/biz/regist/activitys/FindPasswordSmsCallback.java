package com.weldarix.educoding.biz.regist.activitys;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.SecuritycodemodleJson;

class FindPasswordSmsCallback implements ResultCallback<SecuritycodemodleJson> {
    private final FindPassword_Activity activity;

    FindPasswordSmsCallback(FindPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SecuritycodemodleJson object) {
        activity.showPrompt(object.getMsg());
        activity.expectedCode = object.getData().getDate();
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("----》"+e.getMessage());
    }
}
