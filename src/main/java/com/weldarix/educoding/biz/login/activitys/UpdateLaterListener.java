/*
 * Later button of the notice dialog. It closes the notice and replaces the splash screen with
 * LoginActivity, so nothing is downloaded. Because initData calls checkUpdate every time, the
 * check runs again the next time the splash screen starts.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.content.DialogInterface;
import android.content.Intent;

import com.weldarix.educoding.R;

class UpdateLaterListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	UpdateLaterListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.next,
				R.anim.back);
	}
}
