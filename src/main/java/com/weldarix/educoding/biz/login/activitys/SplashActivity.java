/*
 * Runs the start-up screen and the in-app update flow. initData asks the update service for the
 * latest version and starts a three-second timer. UpdateCallback fills downloadUrl and
 * remoteVersion and sets needUpdate. When the timer fires, SplashTimerTask either goes to login or
 * shows the update dialog. Confirming the update starts DownloadThread, which reports through
 * SplashHandler; installApk then hands the file to the installer only if it matches this app's
 * package and signatures.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.TitleBar;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;

public class SplashActivity extends BaseActivity {
	String downloadUrl;
	String remoteVersion;
	String downloadDir;
	int downloadProgress;
	ProgressBar progressBar;
	Dialog downloadDialog;
	File apkFile;
	private Dialog noticeDialog;
	/**
	 * Read once when the timer fires. It stays false if the check fails, returns a code other than
	 * "200", or replies only after the timer has run.
	 */
	boolean needUpdate = false;
	/**
	 * Written on the main thread by SkipUpdateListener and read in DownloadThread's loop.
	 */
	volatile boolean cancelDownload = false;
	Handler handler = new SplashHandler(this);
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private Timer timer;

	void installApk(File apkFile) {
		// A missing file, or one that fails the signature check, is deleted, and the user goes to
		// login instead of the installer.
		if (apkFile == null || !isSignedAsThisApp(apkFile)) {
			if (apkFile != null)
				apkFile.delete();
			goToLogin();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
				"application/vnd.android.package-archive");
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Reads the archive's package info without installing it. It accepts the archive only when its
	 * package name equals this app's and its set of signatures equals the installed app's set;
	 * HashSet makes the comparison ignore order and duplicates. An unreadable archive, an archive
	 * without signatures, or a lookup failure returns false.
	 */
	private boolean isSignedAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName))
			return false;
		try {
			Signature[] own = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES).signatures;
			return own != null
					&& own.length > 0
					&& new HashSet<Signature>(Arrays.asList(own))
							.equals(new HashSet<Signature>(Arrays
									.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The dialog and progressBar are created before the thread starts, so both already exist when
	 * the first progress message and the final dismiss arrive.
	 */
	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.soft_updating);
		View view = LayoutInflater.from(this).inflate(
				R.layout.softupdate_progress, null);
		this.progressBar = ((ProgressBar) view.findViewById(R.id.update_progress));
		builder.setView(view);
		builder.setNegativeButton(R.string.soft_update_cancel,
				new SkipUpdateListener(this));
		this.downloadDialog = builder.create();
		this.downloadDialog.show();
		startDownload();
	}

	private void startDownload() {
		new DownloadThread(this).start();
	}

	@Override
	protected boolean shouldShowTitleBar(TitleBar titleBar) {
		return false;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.splash_activity;
	}

	@Override
	protected void initData() {
		checkUpdate();
		this.prefs = getSharedPreferences("splash", MODE_PRIVATE);
		this.prefsEditor = this.prefs.edit();
		timer = new Timer();
		timer.schedule(new SplashTimerTask(this), 3000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a pending SplashTimerTask from opening a screen after this activity is gone.
		timer.cancel();
	}

	void checkUpdate() {
		System.out.println("---->upVersion");
		AppCtx.getInstance().getUpdateService().checkUpdate(this, new UpdateCallback(this));
	}

	public boolean isUpdateAvailable() {
		boolean isUpdateAvailable = false;
		if (this.remoteVersion != null) {
			// For example, remote "12" against installed version code 11 gives true, and "11"
			// gives false. A value that is not a whole number makes parseInt throw
			// NumberFormatException.
			int apkVersion = AppCtx.getVersionCode(this);
			if (Integer.parseInt(this.remoteVersion) > apkVersion)
				isUpdateAvailable = true;
		}
		return isUpdateAvailable;
	}

	public void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(R.string.soft_update_info);
		builder.setPositiveButton(R.string.soft_update_updatebtn,
				new UpdateConfirmListener(this));
		builder.setNegativeButton(R.string.soft_update_later,
				new UpdateLaterListener(this));
		this.noticeDialog = builder.create();
		this.noticeDialog.show();
	}

	public void goToLogin() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.next, R.anim.back);
	}

	@Override
	public void onBackPressed() {
		// The dialog fields are never cleared, so once either dialog has been created Back always
		// leads to login. Only before any dialog exists does Back simply finish.
		if (this.noticeDialog != null) {
			System.out.println("jinlailem-->noticeDialog");
			this.noticeDialog.dismiss();
			goToLogin();
		} else if (this.downloadDialog != null) {
			System.out.println("jinlailem-->mDownloadDialog");
			this.downloadDialog.dismiss();
			goToLogin();
		} else {
			System.out.println("jinlailem-->finish");
			finish();
			overridePendingTransition(R.anim.left_next, R.anim.left_back);
		}
	}
}
