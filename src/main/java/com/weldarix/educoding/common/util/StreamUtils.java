package com.weldarix.educoding.common.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
	/** 关闭流, 忽略关闭时的IOException */
	public static void close(InputStream is) {
		try {
			is.close();
		} catch (IOException e) {
			// 忽略
		}
	}
}
