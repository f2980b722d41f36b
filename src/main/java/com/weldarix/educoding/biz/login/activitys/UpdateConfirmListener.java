/*
 * Update button of the notice dialog. It closes the notice and opens the progress dialog, and
 * showDownloadDialog then starts the download thread itself.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	UpdateConfirmListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.showDownloadDialog();
	}
}
