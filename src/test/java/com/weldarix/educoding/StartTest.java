/*
 * Launches the app as the home screen would and checks the startup chain: the launcher intent
 * names SplashActivity, the application object has set up the image loader, the request queue and
 * a server address on the test port, and the splash then opens LoginActivity with its username,
 * password, login and register views showing.
 */
package com.weldarix.educoding;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.biz.login.activitys.SplashActivity;
import com.weldarix.educoding.net.api.ServerAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

	@Test
	public void launcherShowsSplashThenLogin() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldarix.educoding");
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		// setup() runs create, start and resume, so the splash's startup work has begun before the
		// checks below.
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof AppCtx);
		assertTrue(ImageLoader.getInstance().isInited());
		assertNotNull(AppCtx.getInstance().getRequestQueue());
		assertEquals("http://127.0.0.1:" + PORT + "/index.php?", ServerAddress.getMainAddress());

		LoginActivity login = next(splash);
		assertNotNull(login);
		assertTrue(login.findViewById(R.id.ac_login_username).isShown());
		assertTrue(login.findViewById(R.id.ac_login_password).isShown());
		assertTrue(login.findViewById(R.id.login).isShown());
		assertTrue(login.findViewById(R.id.register).isShown());
	}
}
