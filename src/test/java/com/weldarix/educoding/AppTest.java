/*
 * Base for the app's Robolectric tests: it starts one CourseServer per test class on PORT, gives
 * every test a device id, and supplies waiting helpers. Android callbacks arrive only when the
 * main looper runs, so waitFor, call and next all drive the looper and sleep between polls while
 * replies come in. offline swaps the app's server address for one where nothing listens and
 * restores it afterwards, even when the steps throw.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.config.AppProperties;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import coursestub.CourseServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server runs in this JVM on the port app.properties names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	public static final int PORT = 18080;
	/**
	 * Null when a server was already listening; subclasses may replace it with their own.
	 */
	static CourseServer server;

	/** A stand-in already listening there (the README's server command) is used as it is. */
	@BeforeClass
	public static void startServer() throws Exception {
		try {
			// Data is read from stubs/data relative to the working directory; the integer system
			// property read here defaults to 0.
			server = CourseServer.start(PORT, new File("stubs/data"), Integer.getInteger("server.version", 0));
		} catch (UncheckedIOException e) {
			server = null;
		}
	}

	/** Runs the steps with the app's server address on a port where nothing listens, as with no network. */
	public static void offline(Callable<?> steps) throws Exception {
		// Reaches the private _properties of the AppProperties singleton, so every request built
		// while the steps run uses the dead address.
		Field f = AppProperties.class.getDeclaredField("_properties");
		f.setAccessible(true);
		Properties p = (Properties) f.get(AppProperties.getInstance());
		String address = p.getProperty("APP_MAIN_ADDRESS");
		p.setProperty("APP_MAIN_ADDRESS", "http://127.0.0.1:1/index.php?");
		try {
			steps.call();
		} finally {
			// Restored in finally, so a failing assertion inside the steps does not leave later
			// tests offline.
			p.setProperty("APP_MAIN_ADDRESS", address);
		}
	}

	/** Taps the view with no network and lets the failed request come back. */
	public static void tapOffline(View v) throws Exception {
		offline(() -> {
			v.performClick();
			// Runs the looper, sleeps 1 s while the refused connection comes back, then runs the
			// looper again so the error callback is delivered.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Thread.sleep(1000);
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return null;
		});
	}

	@AfterClass
	public static void stopServer() {
		// Skips stopping when startServer kept a server it did not start.
		if (server != null) {
			server.stop();
		}
	}

	/** The emulated device has an ANDROID_ID, as a real one has (the login request sends it). */
	@Before
	public void setDeviceId() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "0123456789abcdef");
	}

	/** Runs the main looper until the condition gives a non-null, non-false value (10 s at most). */
	public static <T> T waitFor(Callable<T> condition) throws Exception {
		// A wall-clock deadline of 10000 ms, separate from the looper clock.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			T value = condition.call();
			// Boolean false counts as not yet, so conditions may return booleans; any other value,
			// even 0 or an empty string, ends the wait.
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			// The pause lets replies from the server arrive between polls.
			Thread.sleep(20);
		}
		// On timeout callers get null and must check for it.
		return null;
	}

	/** One request through the app's service and the stand-in; its successful reply. */
	public static <T> T call(Class<T> type, Consumer<ResultCallback<T>> request) throws Exception {
		// Holds the result on success or the Exception on failure, whichever callback runs.
		AtomicReference<Object> reply = new AtomicReference<>();
		request.accept(new ResultCallback<T>() {
			public void onSuccess(T result) {
				reply.set(result);
			}

			public void onFailure(Exception error) {
				reply.set(error);
			}
		});
		Object r = waitFor(reply::get);
		// A failure reply holds an Exception, which fails this check with the exception's text as
		// the message.
		Assert.assertTrue(String.valueOf(r), type.isInstance(r));
		return type.cast(r);
	}

	/** The next screen the activity started, built and shown. */
	@SuppressWarnings("unchecked")
	public static <A extends Activity> A next(final Activity from) throws Exception {
		// Waits up to 10 s for a started activity and builds it from the same intent; returns null
		// if none started.
		Intent intent = waitFor(new Callable<Intent>() {
			public Intent call() {
				return shadowOf(from).getNextStartedActivity();
			}
		});
		if (intent == null) {
			return null;
		}
		// The class comes from the intent's explicit component name.
		Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** All shown texts of a view tree, one per line. */
	public static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		// Only shown, non-empty TextViews count; buttons and edit texts are TextViews too, so
		// their text is included.
		if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		// Children are visited in order, so the result lists texts in layout order, which tests
		// use to compare positions.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}
}
