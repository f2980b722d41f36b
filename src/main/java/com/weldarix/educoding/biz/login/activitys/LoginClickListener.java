/*
 * On a tap, validates the form through checkInput. Only if that passes does it log in with the
 * trimmed values that checkInput just stored on the activity.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (this.activity.checkInput())
			this.activity.login(this.activity.username,
					this.activity.password);
	}
}
