/*
 * Handles the server's reply to find-password verification. The loading dialog opened by
 * findPassword is closed on every path. Only a reply with code "200" replaces the stored user with
 * the returned data and opens the reset screen for that user.
 */
package com.weldarix.educoding.biz.regist.activitys;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UsermodleJson;

class FindPasswordVerifyCallback implements ResultCallback<UsermodleJson> {
    private final FindPassword_Activity activity;

    FindPasswordVerifyCallback(FindPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsermodleJson response) {
        activity.dismissLoadingDialog();
        // A null reply or any other code only closes the dialog and shows no prompt.
        if(response != null && "200".equals(response.getCode())) {
            UserStorage.clearUser(activity);
            UserStorage.writeUser(activity, response.getData());
            // The id passed on is whatever UserStorage returns right after the write.
            FindPassword_Activity.startRetPassword(activity, UserStorage.getUserId(activity));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        activity.dismissLoadingDialog();
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
