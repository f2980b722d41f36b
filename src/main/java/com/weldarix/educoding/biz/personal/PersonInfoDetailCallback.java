package com.weldarix.educoding.biz.personal;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UserdetailModeljson;

class PersonInfoDetailCallback implements ResultCallback<UserdetailModeljson> {

    final PersonInfoDetailActivity activity;

    PersonInfoDetailCallback(PersonInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserdetailModeljson result) {

        System.out.println("数据返回"+result.toString());
        // The loading dialog is dismissed before the data is bound.
        activity.dismissLoadingDialog();
        activity.bindUserData(result);

    }

    /**
     * Failures are ignored.
     */
    @Override
    public void onFailure(Exception exception) {
    }
}
