/*
 * Flips LoginActivity's remember-password flag on each tap and recolours the label to match. It
 * saves the new flag in LoginPrefs right away, so the choice is kept even if no login follows. The
 * stored password itself changes only the next time checkInput runs.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.util.LoginPrefs;

class RememberPwdClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RememberPwdClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!this.activity.rememberPassword) {
			this.activity.rememberPassword = true;
			this.activity.rememberPwdView.setTextColor(this.activity
					.getResources().getColor(R.color.person_head_bg));
		} else {
			this.activity.rememberPassword = false;
			this.activity.rememberPwdView.setTextColor(this.activity
					.getResources().getColor(R.color.remeber_pwd_unselected));
		}
		LoginPrefs.saveRemember(this.activity,
				this.activity.rememberPassword);
	}
}
