/*
 * Thin static wrappers over android.util.Log at error, warn and info levels, passing tag and
 * message straight through; error also forwards the throwable so its stack trace is logged with
 * the message.
 */
package com.weldarix.educoding.common.util;

import android.util.Log;

/**
 * Log打印类
 *
 */

public class LogUtils {
    /**
     * Log ERROR级别
     *
     * @param tag     tag
     * @param message 打印信息
     * @param throwable   异常信息
     */
    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /**
     * Log WARN级别
     *
     * @param tag     tag
     * @param message 打印信息
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }


    /**
     * Log INFO级别
     *
     * @param tag     tag
     * @param message 打印信息
     */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
