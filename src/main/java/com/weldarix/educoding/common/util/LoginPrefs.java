/*
 * Stores and reads the login username, password and remember-password flag in the private
 * SharedPreferences file "pref_weldarix". Every method fetches the preferences through getPrefs
 * and writes synchronously with commit, so a read right after a save sees the new value. When
 * nothing has been saved, the getters return "" for strings and false for the flag.
 */
package com.weldarix.educoding.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPrefs {
	
	public static void saveCredentials(Context context, String username,
			String password) {
		// Also sets a boolean named like the preferences file itself, marking that credentials
		// have been saved.
		getPrefs(context).edit().putBoolean("pref_weldarix", true)
				.putString("renmin_username", username).putString("renmin_password", password)
				.commit();
	}

	/**
	 * 记住密码
	 *
	 * @param context 上下文
	 * @param remember 是否记住
	 */
	public static void saveRemember(Context context, boolean remember) {
		// The key spelling "isremeber" must match the one read in isRemember.
		getPrefs(context).edit().putBoolean("isremeber", remember).commit();
	}

	/**
	 * 是否记住密码
	 *
	 * @param context 上下文
	 * @return 是否记住
	 */
	public static boolean isRemember(Context context) {
		return getPrefs(context).getBoolean("isremeber", false);
	}
	public static String getUsername(Context context) {
		return getPrefs(context).getString("renmin_username", "");
	}

	public static String getPassword(Context context) {
		return getPrefs(context).getString("renmin_password", "");
	}

	private static SharedPreferences getPrefs(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"pref_weldarix", context.MODE_PRIVATE);
		if(preferences == null){
			System.out.println("????????????");
		}
		return preferences;
	}
}
