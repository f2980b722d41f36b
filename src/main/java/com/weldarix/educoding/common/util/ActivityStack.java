/*
 * Keeps one process-wide stack of activities that screens push when opened and pop when closed, so
 * exitApp can finish every remaining one and then kill the process.
 */
package com.weldarix.educoding.common.util;

import android.app.Activity;
import android.os.Process;

import java.util.Stack;

/**
 * 打开中的Activity栈, 用于退出应用时全部关闭
 */
public class ActivityStack {
	private static ActivityStack instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	/**
	 * Creates the single instance lazily; synchronized so two threads can't each create one.
	 */
	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.push(activity);
	}

	/** 移除栈顶的Activity */
	public void popActivity() {
		if (!activities.isEmpty()) {
			activities.pop();
		}
	}

	/** 关闭栈中所有Activity, 然后结束应用进程: 下次启动是新的进程 */
	public void exitApp() {
		while (!activities.isEmpty()) {
			activities.pop().finish();
		}
		Process.killProcess(Process.myPid());
	}
}
