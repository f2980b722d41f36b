// Stand-in for the ShareSDK social share service (cn.sharesdk), which can't be had here.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
	static Context appContext;

	/** There is no share server to register with: the stand-in only keeps the application. */
	public static void initSDK(Context context) {
		appContext = context.getApplicationContext();
		Log.d("ShareSDK", "initSDK " + appContext.getPackageName());
	}
}
