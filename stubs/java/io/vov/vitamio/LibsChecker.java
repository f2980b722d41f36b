// Stand-in for the Vitamio video library (io.vov.vitamio), which can't be had here.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

	/** The stand-in plays through the platform player, so there are no native libraries to check. */
	public static boolean checkVitamioLibs(Activity activity) {
		// Vitamio's own check can return false while its native libraries are not yet set up; this
		// one never does.
		return true;
	}
}
