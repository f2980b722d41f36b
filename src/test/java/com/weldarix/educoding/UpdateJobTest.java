/*
 * Exercises the update check that SplashActivity runs at launch, against a local course server
 * that announces a newer version. Each test launches the app, waits for the update notice and
 * takes one branch: decline, accept and have the file refused, cancel while downloading, or accept
 * with signatures set so the install goes ahead. Every branch but the accepted install ends in
 * LoginActivity, and a refused file is deleted.
 */
package com.weldarix.educoding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.ProgressBar;

import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.biz.login.activitys.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;

import coursestub.CourseServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash's update check against a server that announces versionCode 2 (the app is 1). */
public class UpdateJobTest extends AppTest {
	static final String PKG = "com.weldarix.educoding";
	SplashActivity splash;

	/** Shadows AppTest.startServer; AppTest.stopServer stops this one. */
	@BeforeClass
	public static void startServer() {
		// The last argument sets the announced version; 2 is also the file name apk() expects.
		server = CourseServer.start(PORT, new File("stubs/data"), 2);
	}

	/** Where DownloadThread stores the announced version (Robolectric's external storage is a temp dir). */
	static File apk() {
		return new File(Environment.getExternalStorageDirectory(), "kudingxuetang/2.apk");
	}

	/** Starts the app from its launcher on a device with mounted storage; the update dialog it shows. */
	AlertDialog updateDialog() throws Exception {
		// Set before the activity is built, so the update path that setup() starts already sees
		// mounted storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PKG);
		splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The notice appears only after the server replies, so it is waited for; requiring a
		// showing AlertDialog skips earlier dialogs that were closed.
		AlertDialog d = waitFor(() -> {
			Dialog latest = ShadowDialog.getLatestDialog();
			return latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
		});
		assertEquals("软件更新", shadowOf(d).getTitle().toString());
		assertEquals("检测到新版本，是否立即更新？", shadowOf(d).getMessage().toString());
		return d;
	}

	/** Taps "update" on the update dialog; the progress dialog it opens. */
	AlertDialog update(AlertDialog notice) throws Exception {
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The progress dialog is whatever dialog comes after the notice; the cast assumes it is an
		// AlertDialog.
		AlertDialog progress = waitFor(() -> ShadowDialog.getLatestDialog() != notice ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
		assertEquals("正在更新", shadowOf(progress).getTitle().toString());
		return progress;
	}

	@Test
	public void laterGoesToLogin() throws Exception {
		updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(next(splash) instanceof LoginActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void updateDownloadsTheFileAndRefusesOneThatIsNotThisApp() throws Exception {
		AlertDialog progress = update(updateDialog());
		assertTrue(progress.findViewById(R.id.update_progress) instanceof ProgressBar);
		// the stand-in's file is no APK: installApk deletes it and goes to Login
		assertTrue(next(splash) instanceof LoginActivity);
		// The download folder is created and kept even though the refused file itself is removed.
		assertTrue(apk().getParentFile().isDirectory());
		assertFalse(apk().exists());
		// The progress dialog may still close after Login starts, so its dismissal is waited for
		// too.
		assertTrue(waitFor(() -> !progress.isShowing()));
	}

	@Test
	public void cancelDuringDownloadGoesToLogin() throws Exception {
		// While the test holds the main message queue, DownloadThread waits at its first progress
		// message, so the cancel lands during the download whatever the file's size.
		AlertDialog notice = updateDialog();
		synchronized (Looper.getMainLooper().getQueue()) {
			AlertDialog progress = update(notice);
			progress.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			assertTrue(next(splash) instanceof LoginActivity);
			assertFalse(progress.isShowing());
		}
		// Once the queue is released DownloadThread resumes; the sleep gives it time and the last
		// waitFor runs what it posted, none of which may start another activity.
		Thread.sleep(500);
		waitFor(() -> true);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/** installApk's check: only an archive of this package signed with this app's key is installed. */
	@Test
	public void installNeedsThisAppsSignature() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The installed app gets signature 0a0b; the archive below is given a different one, then
		// the same.
		shadowOf(pm).getInternalMutablePackageInfo(PKG).signatures = new Signature[] {new Signature("0a0b")};
		PackageInfo archive = new PackageInfo();
		archive.packageName = PKG;
		// Registered before the download, this is what the package manager returns for the
		// downloaded path, so the check sees these signatures.
		shadowOf(pm).setPackageArchiveInfo(apk().getAbsolutePath(), archive);

		archive.signatures = new Signature[] {new Signature("0c0d")};
		update(updateDialog());
		assertTrue(next(splash) instanceof LoginActivity);
		assertFalse(apk().exists());

		// The registered object is the same instance, so changing its field is enough for the
		// second run.
		archive.signatures = new Signature[] {new Signature("0a0b")};
		update(updateDialog());
		Intent install = waitFor(() -> shadowOf(splash).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("file://" + apk(), install.getDataString());
		// The saved bytes must equal the served educoding.apk, so the whole file was written.
		assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/educoding.apk").toPath()),
				Files.readAllBytes(apk().toPath()));
		// After handing the file to the installer the app kills its own process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
