/*
 * Builds each server endpoint URL by joining the main address from ServerAddress with a route
 * fragment of the form r=module/action. Every getter reads the address when called, so a changed
 * property shows up on the next call. buildUrl adds no separators and no encoding, so any '?' or
 * path separator has to be part of the configured address itself.
 */
package com.weldarix.educoding.net.api;

/**
 * 集中管理所有的接口
 */
public class ApiUrls {
	public static String getUpdateUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=share/updata");
	}

	public static String getCourseSearchUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/coursesearch");
	}

	public static String getSaveImageUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/saveimg");
	}

	public static String getLoginUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/login");
	}

	public static String getRegisterUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/reg");
	}

	public static String getSmsUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=comm/sms");
	}

	public static String getFindPwdUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/findpwd");
	}

	public static String getResetPwdUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/reset");
	}

	public static String getBannerUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=comm/banner");
	}

	public static String getUserSaveUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/usersave");
	}

	public static String getFirstCourseUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/firstcourse");
	}

	public static String getCategoryUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/category");
	}

	public static String getCateUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/cate");
	}

	public static String getCourseDetailUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/cdetail");
	}

	public static String getLessonListUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/lessonlist");
	}

	/**
	 * A separate route from getLessonListUrl: lesson/lesslist rather than lesson/lessonlist.
	 */
	public static String getLessonListAltUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/lesslist");
	}

	public static String getLessonCommentUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/lesscomm");
	}

	public static String getAddCourseUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/addcourse");
	}

	public static String getLessonUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/lessonurl");
	}

	public static String getCollectAddUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/collectadd");
	}

	public static String getMyCourseUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/mycourse");
	}

	public static String getShareUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=share/share");
	}

	public static String getCollectUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/collect");
	}

	public static String getPlayStatusUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/playstatus");
	}

	public static String getCollectDelUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=lesson/collectdel");
	}

	public static String getLogoutUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/loginout");
	}

	public static String getVipCourseUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=course/coursevip");
	}

	public static String getUserDetailUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=user/userdetail");
	}

	public static String getFeedbackUrl() {
		return buildUrl(ServerAddress.getMainAddress(), "r=comm/feedback");
	}

	/**
	 * Appends the pieces in argument order, e.g. buildUrl("A", "r=user/login") gives
	 * "Ar=user/login". With no arguments it returns an empty string, and StringBuffer appends a
	 * null piece as the text "null".
	 */
	private static String buildUrl(String... param) {
		StringBuffer url = new StringBuffer();
		for (String p : param) {
			url.append(p);
		}
		return url.toString();
	}

}
