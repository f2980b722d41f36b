/*
 * Launches the app from its launcher intent under Robolectric and walks through at most four
 * screens that follow one another. For each screen it lets the main looper and background work run
 * for a while, prints the screen's texts, and saves a drawing of it as a PNG. If the login fields
 * are present and a user is given, it fills them in and taps login, so the next screen is the one
 * the login opens. After the last screen it prints any dialog that is still showing.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.weldarix.educoding.biz.login.activitys.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app from its launcher under Robolectric with the stand-in server up, and follows the
 * screens it opens: each one's texts are printed and drawn to target/screens/. With -Dapp.user and
 * -Dapp.password it logs in on the login screen. Run by the README's start command only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

	@Test
	public void run() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldarix.educoding");
		Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// The loop stops after four screens, or earlier when next returns null because no further
		// screen was started.
		for (int n = 1; screen != null && n <= 4; n++) {
			// 75 rounds of 20 ms of looper time plus 20 ms of real sleep. That gives queued UI
			// work and off-thread network replies about 1.5 s each to land before the screen is
			// captured.
			for (int i = 0; i < 75; i++) {
				ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
				Thread.sleep(20);
			}
			show(n, screen);
			String user = System.getProperty("app.user");
			// The login screen is recognised by its username field being present. Any other screen
			// is only captured.
			if (user != null && screen.findViewById(R.id.ac_login_username) != null) {
				((TextView) screen.findViewById(R.id.ac_login_username)).setText(user);
				((TextView) screen.findViewById(R.id.ac_login_password)).setText(System.getProperty("app.password"));
				screen.findViewById(R.id.login).performClick();
			}
			screen = next(screen);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog\n" + texts(dialog.getWindow().getDecorView()));
		}
	}

	private static void show(int n, Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		System.out.println("== screen " + n + ": " + screen.getClass().getSimpleName() + "\n" + texts(root));
		// The bitmap is the decor view's laid-out size, so the screen must have been measured and
		// laid out before this call.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// mkdirs covers a first run where target/screens does not exist yet. Its result is ignored
		// when the folder is already there.
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, n + "-" + screen.getClass().getSimpleName() + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
