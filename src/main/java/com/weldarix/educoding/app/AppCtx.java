/*
 * Acts as the application object: in onCreate it stores itself in a static field, creates one
 * Volley RequestQueue, and configures the global ImageLoader. Other code reaches these through
 * getInstance, which stays null until onCreate has run. Each service getter builds a new
 * implementation object on every call, so no service state is kept here. The two version helpers
 * read this package's info and return "" or 0 if the lookup throws.
 */
package com.weldarix.educoding.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.weldarix.educoding.service.CourseService;
import com.weldarix.educoding.service.FeedbackService;
import com.weldarix.educoding.service.HomeService;
import com.weldarix.educoding.service.NetService;
import com.weldarix.educoding.service.UpdateService;
import com.weldarix.educoding.service.UserService;
import com.weldarix.educoding.service.impl.CourseServiceImpl;
import com.weldarix.educoding.service.impl.FeedbackServiceImpl;
import com.weldarix.educoding.service.impl.HomeServiceImpl;
import com.weldarix.educoding.service.impl.ProfileServiceImpl;
import com.weldarix.educoding.service.impl.UpdateServiceImpl;
import com.weldarix.educoding.service.impl.UserServiceImpl;

/**
 * APP实例，管理唯一的RequestQueue并提供各Service实例
 *
 */
public class AppCtx extends Application
{
	/**
	 * 系统APP的唯一实例
	 */
	private static AppCtx instance;

	/**
	 * APP唯一的RequestQueue实例
	 */
	private RequestQueue requestQueue;

	/**
	 * Sets thread priority to NORM_PRIORITY - 2, which is 3, and the disk cache to 52,428,800
	 * bytes with MD5-hashed file names. LIFO ordering means the newest request is loaded first.
	 * This must run before any ImageLoader use, which is why onCreate calls it.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024) // 50 MiB
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 获取系统APP的唯一实例
	 */
	public static AppCtx getInstance()
	{
		// Returns null if called before onCreate, for example from a static initializer that runs
		// earlier.
		return instance;
	}
	public static String getVersionName(Context context) {
		// 获取packagemanager的实例
		String version = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			// 获取当前应用包的信息
			PackageInfo packInfo;

			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
			// A null or empty versionName leaves the result as "".
			if (packInfo.versionName != null && packInfo.versionName.length() > 0) {
				version = packInfo.versionName;
			}
		} catch (Exception e) {
			System.out.println("--------》error" + e.getMessage());
		}
		return version;
	}
	public static int getVersionCode(Context context) {
		int version = 0;
		try {
			// Any exception from the lookup leaves version at 0.
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}
	/**
	 * Build and 初始化系统APP的唯一实例
	 */
	protected void initInstance()
	{
		// Only the first call stores this object; later calls keep the existing instance.
		if (instance == null)
		{
			instance = this;
		}

		// Creates the queue at startup so that the first network request does not have to build
		// it.
		this.getRequestQueue();
	}

	/**
	 * 获取 APP唯一的RequestQueue实例
	 * 
	 * @return RequestQueue
	 */
	public RequestQueue getRequestQueue()
	{
        if(requestQueue == null)
        {
        	requestQueue = Volley.newRequestQueue(this);
        }
 
        return requestQueue;
    }

	/**
	 * Returns a new object on each call, so callers that need shared state must keep their own
	 * reference.
	 */
	public UserService getUserService()
	{
		return new UserServiceImpl();
	}
	
	public HomeService getHomeService()
	{
		return new HomeServiceImpl();
	}
	
	public CourseService getCourseService()
	{
		return new CourseServiceImpl();
	}
	
	public NetService getNetService()
	{
		// The NetService interface is served by ProfileServiceImpl.
		return new ProfileServiceImpl();
	}
	
	public FeedbackService getFeedbackService()
	{
		return new FeedbackServiceImpl();
	}
	public UpdateService getUpdateService() {
		return new UpdateServiceImpl();
	}
	
	/**
	 * 初始化APP实例与图片加载器
	 */
	@Override 
	public void onCreate()
	{
		super.onCreate();
		// Runs after super.onCreate so that getInstance and getRequestQueue are ready before
		// anything else in this method.
		this.initInstance();
        initImageLoader(getApplicationContext());
	}
}
