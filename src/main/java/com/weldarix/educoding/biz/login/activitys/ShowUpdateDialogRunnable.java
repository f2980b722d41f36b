/*
 * Posted by SplashTimerTask to the main looper so that showUpdateDialog runs on the UI thread.
 */
package com.weldarix.educoding.biz.login.activitys;

class ShowUpdateDialogRunnable implements Runnable {
	final SplashTimerTask task;

	ShowUpdateDialogRunnable(SplashTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		this.task.activity.showUpdateDialog();
	}
}
