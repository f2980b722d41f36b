/*
 * Handles the server's reply to the course-join request that ShareHandler sends after a successful
 * share. A reply with code "200" shows the returned message and swaps the join button for the two
 * joined buttons on the course detail screen. Failures are only printed.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.AddCourseModule;

class AddCourseCallback implements ResultCallback<AddCourseModule> {
    final ShareHandler handler;

    AddCourseCallback(ShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(AddCourseModule addCourseModule) {
        System.out.println("---->" + (addCourseModule == null ? null : addCourseModule.getCode()));
        // A null reply, or any code other than "200", leaves the buttons as they are.
        if (addCourseModule != null && addCourseModule.getCode().equals("200")) {
            handler.activity.showPrompt(addCourseModule.getMsg());

            handler.activity.joinButton.setVisibility(View.GONE);
            handler.activity.alreadyJoinedButton.setVisibility(View.VISIBLE);
            handler.activity.joinedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("----》保存" + e.getMessage());
    }
}
