package com.weldarix.educoding.biz.personal;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

/**
 * Success dismisses the dialog and closes the screen. A failed save dismisses the dialog, says so
 * and stays with the edits, and the next back or save sends them again.
 */
class EditMessageSaveCallback implements ResultCallback<EditMessageModel>{

    final EditMessageActivity activity;

    EditMessageSaveCallback(EditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditMessageModel result) {
        System.out.println("修改成功---》");
        activity.dismissLoadingDialog();
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);

    }

    @Override
    public void onFailure(Exception exception) {

        System.out.println("---------》"+exception.getMessage());
        activity.dismissLoadingDialog();
        activity.saving = false;
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
