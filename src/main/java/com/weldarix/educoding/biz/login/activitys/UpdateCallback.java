/*
 * Stores the update check's result on SplashActivity. Only a "200" reply sets downloadUrl and
 * remoteVersion and recomputes needUpdate. Other codes and failures leave needUpdate false, so the
 * timer goes straight to login.
 */
package com.weldarix.educoding.biz.login.activitys;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.UpdataModel;

class UpdateCallback implements ResultCallback<UpdataModel> {
	final SplashActivity activity;

	UpdateCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UpdataModel response) {
		if (response.getCode().equals("200")) {
			this.activity.downloadUrl = response.getData().getUrl();
			String apkVersion = response.getData().getVersions();
			System.out.println("---->" + this.activity.downloadUrl
					+ "，apkVersion" + apkVersion);
			this.activity.remoteVersion = apkVersion;
			// This must come after remoteVersion is set, because isUpdateAvailable returns false
			// while remoteVersion is null.
			this.activity.needUpdate = this.activity.isUpdateAvailable();
		}
	}

	@Override
	public void onFailure(Exception e) {
	}
}
