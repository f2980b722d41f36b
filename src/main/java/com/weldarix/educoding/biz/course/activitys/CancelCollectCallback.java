/*
 * Handles the reply to removing the course from the collection. A "200" code shows a toast,
 * restores the unselected collect icon and sets collectStatus to 0, which is the value
 * CollectCourseCallback replaces with 1. Other codes and failures change nothing.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

// 取消收藏
class CancelCollectCallback  implements ResultCallback<EditMessageModel> {
    final CourseVideoActivity activity;

    CancelCollectCallback(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    @Override
    public void onSuccess(EditMessageModel editMessageModel) {
        if (editMessageModel.getCode().equals("200")) {
            Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
            activity.collectButton.setBackgroundResource(R.drawable.ac_course_video_collect);
            activity.collectStatus = 0;
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
