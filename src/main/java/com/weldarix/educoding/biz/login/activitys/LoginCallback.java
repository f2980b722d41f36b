/*
 * Receives the reply to the login request. It always closes the loading dialog and toasts the
 * server message. Only when the code is "200" does it replace the stored user with the returned
 * data and move on to HomeActivity; any other code leaves the login screen open for another
 * attempt.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.content.Intent;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.home.activitys.HomeActivity;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.service.model.UsermodleJson;

class LoginCallback implements ResultCallback<UsermodleJson> {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UsermodleJson response) {
		this.activity.dismissLoadingDialog();
		Toast.makeText(this.activity, response.getMsg(), Toast.LENGTH_SHORT).show();
		// equals is called on the literal, so a null code simply falls through without throwing.
		if ("200".equals(response.getCode())) {
			System.out.println("登陆信息" + response.getData().toString());
			UserStorage.deleteUser(this.activity);
			UserStorage.writeUser(this.activity, response.getData());
			Intent intent = new Intent(this.activity, HomeActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.next,
					R.anim.back);
		}
	}

	@Override
	public void onFailure(Exception exception) {
	}
}
