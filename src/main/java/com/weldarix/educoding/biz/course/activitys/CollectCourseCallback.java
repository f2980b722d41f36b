/*
 * Handles the reply to collecting the course shown in CourseVideoActivity. It switches the collect
 * icon to its selected form, stores the returned collect id and sets collectStatus to 1.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CollectCourseModule;

// 收藏课程
class CollectCourseCallback implements ResultCallback<CollectCourseModule> {
    final CourseVideoActivity activity;

    CollectCourseCallback(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    @Override
    public void onSuccess(CollectCourseModule collectCourseModule) {
        // The reply code is not checked, so any reply that reaches onSuccess counts as collected.
        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
        activity.collectButton.setBackgroundResource(R.drawable.ac_course_video_collect_selected);
        // collectId is replaced only when the reply carries a non-empty id, otherwise the earlier
        // value stays. A non-numeric id makes Integer.parseInt throw NumberFormatException.
        if(collectCourseModule.getData() != null
                && !TextUtils.isEmpty(collectCourseModule.getData().getCollect_id())) {
            // 收藏成功获得收藏的id
            activity.collectId = Integer.parseInt(collectCourseModule.getData().getCollect_id());
        }
        activity.collectStatus = 1;
    }

    @Override
    public void onFailure(Exception e) {

    }
}
