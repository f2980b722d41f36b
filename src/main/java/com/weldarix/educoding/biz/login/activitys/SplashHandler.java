/*
 * Runs on the main thread and turns DownloadThread's messages into UI actions. Message 1 moves the
 * progress bar, message 2 starts installation, and message 3 shows a network-error toast and goes
 * to login. Any other code is ignored.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.weldarix.educoding.R;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1: download progress changed, 2: download finished, install the apk, 3: download failed
		switch (msg.what) {
		case 1:
			this.activity.progressBar.setProgress(this.activity.downloadProgress);
			break;
		case 2:
			this.activity.installApk(this.activity.apkFile);
			break;
		case 3:
			Toast.makeText(this.activity, R.string.net_error, Toast.LENGTH_SHORT).show();
			this.activity.goToLogin();
			break;
		}
	}
}
