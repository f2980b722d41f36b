/*
 * Handles the reply to posting a comment from CourseVideoActivity. A "200" code shows a toast and
 * makes the activity reload its comments. Any other code, and any failure, leave the screen as it
 * is.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.widget.Toast;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.AddCommentModel;

// 视频播放详情里面的添加评论
class AddCommentCallback implements ResultCallback<AddCommentModel> {
    final CourseVideoActivity activity;

    AddCommentCallback(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    @Override
    public void onSuccess(AddCommentModel addCommentModel) {
        if(addCommentModel.getCode().equals(String.valueOf(200))) {
            Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
            // isLoadingMore and pageIndex are reset before loadComments, so the reload starts
            // again at page one.
            activity.isLoadingMore = false;
            activity.pageIndex = 1;
            activity.loadComments();
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
