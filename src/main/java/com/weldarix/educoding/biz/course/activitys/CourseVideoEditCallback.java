/*
 * Result callback for an edit-message request on the video screen. A successful reply is not acted
 * on, and a failure only prints a line to standard output.
 */
package com.weldarix.educoding.biz.course.activitys;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.EditMessageModel;

class CourseVideoEditCallback implements ResultCallback<EditMessageModel> {
    final CourseVideoActivity activity;

    CourseVideoEditCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EditMessageModel editMessageModel) {
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("-------》报错了");
    }
}
