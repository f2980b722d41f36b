package com.weldarix.educoding.biz.login.activitys;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity0) {
		this.activity = activity0;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1: download progress changed, 2: download finished, install the apk
		switch (msg.what) {
		case 1:
			this.activity.progressBar.setProgress(this.activity.downloadProgress);
			break;
		case 2:
			this.activity.installApk(this.activity.apkFile);
			break;
		}
	}
}
