/*
 * Opens the registration screen from the register link on LoginActivity. The clicked view is not
 * examined, and nothing on the login screen changes.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.view.View;

import com.weldarix.educoding.biz.regist.activitys.RegistActivity;

class RegisterClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		RegistActivity.start(this.activity);
	}
}
