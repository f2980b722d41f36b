/*
 * Receives the user-detail result for EditMessageActivity and hands any non-null result to
 * bindUserData to fill the form.
 */
package com.weldarix.educoding.biz.personal;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UserdetailModeljson;

class EditMessageDetailCallback implements ResultCallback<UserdetailModeljson> {

    final EditMessageActivity activity;

    EditMessageDetailCallback(EditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserdetailModeljson result) {

        System.out.println("数据返回"+result);
        // A null result is skipped, so the form keeps what it already shows.
        if (result != null) {

            activity.bindUserData(result);

        }

    }

    /**
     * Failure does nothing here: no prompt and no retry.
     */
    @Override
    public void onFailure(Exception exception) {

    }
}
