/*
 * Receives the user-detail result for PersonDataActivity. Success dismisses the loading dialog and
 * passes the result to bindUserData, while failure shows the net_error prompt.
 */
package com.weldarix.educoding.biz.personal;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UserdetailModeljson;

class PersonDataDetailCallback implements ResultCallback<UserdetailModeljson> {

    final PersonDataActivity activity;

    PersonDataDetailCallback(PersonDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserdetailModeljson result) {
        System.out.println("数据返回"+result);
        activity.dismissLoadingDialog();
        // There is no null check here, so bindUserData gets whatever result arrived.
        activity.bindUserData(result);
    }

    /**
     * A failure is told to the user.
     */
    @Override
    public void onFailure(Exception exception) {
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
