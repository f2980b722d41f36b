/*
 * Computes both constants once, during class initialization: the share page URL from ApiUrls and
 * an educoding folder path under external storage.
 */
package com.weldarix.educoding.config;

import android.os.Environment;

import com.weldarix.educoding.net.api.ApiUrls;

public class StoragePaths {

	public static final String sharePageUrl = ApiUrls.getShareUrl();

	public static final String externalDir = Environment.getExternalStorageDirectory() + "/educoding";
}
