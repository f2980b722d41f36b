/*
 * Reads the server base address from the AppProperties key APP_MAIN_ADDRESS, passing a default
 * value.
 */
package com.weldarix.educoding.net.api;

import com.weldarix.educoding.config.AppProperties;

public final class ServerAddress {
	public static String getMainAddress() {
		return getConfig("APP_MAIN_ADDRESS", "");
	}
	
	private static String getConfig(String key,String defaultValue) {
		return AppProperties.getInstance().getProperty(key, defaultValue);
	}
	
	
}
