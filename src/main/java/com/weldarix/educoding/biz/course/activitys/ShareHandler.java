/*
 * After a successful share, asks the course service to add the current user to the course;
 * AddCourseCallback updates the buttons when the reply comes. A message acts only when its what
 * equals the activity's selectedTab, the value ShareActionListener puts there.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.util.UserStorage;

class ShareHandler extends Handler {
    final CourseDetailActivity activity;

    ShareHandler(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == activity.selectedTab) {
            //分享成功
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            //成功之后调用加入课程
            AppCtx.getInstance().getCourseService().addCourse(activity, activity.courseId, UserStorage.getUserId(activity), "yes", "course/addcourse", new AddCourseCallback(this));
        }

    }
}
