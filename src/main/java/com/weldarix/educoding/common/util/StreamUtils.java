/*
 * Closes any Closeable quietly, so callers can close in a finally block without a try of their
 * own.
 */
package com.weldarix.educoding.common.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
	/** 关闭流, 忽略null和关闭时的IOException */
	public static void close(Closeable is) {
		try {
			if (is != null)
				is.close();
		} catch (IOException e) {
			// 忽略
		}
	}
}
