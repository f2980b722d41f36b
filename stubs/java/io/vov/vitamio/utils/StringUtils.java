// Stand-in for the Vitamio video library (io.vov.vitamio), which can't be had here.
package io.vov.vitamio.utils;

import java.util.Locale;

public class StringUtils {

	/** "mm:ss", or "hh:mm:ss" from one hour on. */
	public static String generateTime(long ms) {
		long s = ms / 1000, h = s / 3600;
		if (h > 0) {
			return String.format(Locale.US, "%02d:%02d:%02d", h, s / 60 % 60, s % 60);
		}
		return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
	}
}
