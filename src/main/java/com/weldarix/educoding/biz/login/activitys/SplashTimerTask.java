/*
 * Fires once on the Timer's thread three seconds after the splash screen starts and picks the next
 * step from needUpdate. Without an update it opens LoginActivity directly. With one it posts
 * ShowUpdateDialogRunnable to the main looper, so the dialog is built on the UI thread.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weldarix.educoding.R;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
	final SplashActivity activity;

	SplashTimerTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!this.activity.needUpdate) {
			Intent intent = new Intent(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
			this.activity.finish();
			this.activity.overridePendingTransition(R.anim.next,
					R.anim.back);
		} else {
			new Handler(Looper.getMainLooper())
					.post(new ShowUpdateDialogRunnable(this));
		}
	}
}
