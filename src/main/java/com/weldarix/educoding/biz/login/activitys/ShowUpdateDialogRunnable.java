package com.weldarix.educoding.biz.login.activitys;

class ShowUpdateDialogRunnable implements Runnable {
	final SplashTimerTask task;

	ShowUpdateDialogRunnable(SplashTimerTask task0) {
		this.task = task0;
	}

	@Override
	public void run() {
		this.task.activity.showUpdateDialog();
	}
}
