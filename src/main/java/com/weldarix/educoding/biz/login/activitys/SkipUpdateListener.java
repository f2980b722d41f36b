/*
 * Cancel button of the download progress dialog. It closes the dialog and deletes the download
 * folder if DownloadThread has already set it. It then raises cancelDownload, so the running
 * thread stops after its current write and sends no error message, and finally it goes to
 * LoginActivity.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.util.FileUtils;

class SkipUpdateListener implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	SkipUpdateListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!TextUtils.isEmpty(this.activity.downloadDir))
			FileUtils.deleteDirectory(this.activity.downloadDir);
		this.activity.cancelDownload = true;
		Intent intent = new Intent(this.activity, LoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.next,
				R.anim.back);
	}
}
