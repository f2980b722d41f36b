/*
 * Checks whether an account string is an 11-digit mobile number starting with 1 or an email
 * address, each by a full-string regex match.
 */
package com.weldarix.educoding.common.util;

import java.util.regex.Pattern;

/**
 * 账号格式校验: 手机号或邮箱
 */
public class AccountValidator {
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** 11位手机号 */
	public static boolean isMobile(String account) {
		return MOBILE.matcher(account).matches();
	}

	public static boolean isEmail(String account) {
		return EMAIL.matcher(account).matches();
	}
}
