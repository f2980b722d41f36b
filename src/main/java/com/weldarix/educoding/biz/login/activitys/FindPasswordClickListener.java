/*
 * Opens the password-recovery screen from LoginActivity's forget-password link. The clicked view
 * is not examined.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.view.View;

import com.weldarix.educoding.biz.regist.activitys.FindPassword_Activity;

class FindPasswordClickListener implements View.OnClickListener {
	final LoginActivity activity;

	FindPasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FindPassword_Activity.start(this.activity);
	}
}
