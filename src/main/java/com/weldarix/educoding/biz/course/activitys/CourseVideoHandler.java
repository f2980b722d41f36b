/*
 * Message handler that refreshes the video screen's elapsed-time label and progress from the
 * player's current position. Every message triggers one refresh whatever its what value, and
 * nothing happens while videoView is null.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.os.Handler;
import android.os.Message;

import io.vov.vitamio.utils.StringUtils;

class CourseVideoHandler extends Handler {
    final CourseVideoActivity activity;

    CourseVideoHandler(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (activity.videoView != null) {
            activity.playTimeText.setText(StringUtils.generateTime(activity.videoView.getCurrentPosition()));
            if (activity.videoView != null) {
                activity.updateProgress(activity.videoView.getCurrentPosition());
            }
        }

    }
}
