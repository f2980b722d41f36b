/*
 * Reads the token from the AppProperties key APP_MAIN_TOKEN on each call, passing a default value.
 */
package com.weldarix.educoding.net.api;

import com.weldarix.educoding.config.AppProperties;

public final class TokenConfig {
	public  static String getToken(){
		return getConfig("APP_MAIN_TOKEN","");
	}

	private static String getConfig(String key,String defaultValue) {
		return AppProperties.getInstance().getProperty(key, defaultValue);
	}
	
	
}
