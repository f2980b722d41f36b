/*
 * Handles the reply to the post-registration profile submit. Success opens HomeActivity, finishes
 * the form and plays the next and back animations. Failure prints the message and shows net_error.
 */
package com.weldarix.educoding.biz.personal;

import android.content.Intent;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.home.activitys.HomeActivity;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

class RegisteSuccessSubmitCallback implements ResultCallback<EditMessageModel> {

    final RegisteSuccessNextActivity activity;

    RegisteSuccessSubmitCallback(RegisteSuccessNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditMessageModel result) {

        // The result body is not inspected; any success callback counts as saved.
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        // Finishing the form after starting HomeActivity keeps it off the back stack, so back from
        // home does not return to it.
        activity.finish();
        activity.overridePendingTransition(R.anim.next, R.anim.back);

    }

    @Override
    public void onFailure(Exception exception) {
        // The user is told. The form stays open with its input, so the user can submit again.
        System.out.println("---------》" + exception.getMessage());
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
