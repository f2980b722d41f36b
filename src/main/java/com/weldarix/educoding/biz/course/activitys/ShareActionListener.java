/*
 * Receives share results for the course detail screen. On completion it marks the activity joined
 * and posts a message to activity.handler whose what is the current selectedTab; ShareHandler acts
 * only on a message with that value. Errors and cancels only show a toast.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    final CourseDetailActivity activity;

    ShareActionListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        System.out.println("分享成功----》" + platform.getName());
        activity.joined = true;
        Message msg = Message.obtain();
        msg.what = activity.selectedTab;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        System.out.println("分享error----》" + throwable.getMessage());
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        System.out.println("分享onCancel----》取消");
        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
