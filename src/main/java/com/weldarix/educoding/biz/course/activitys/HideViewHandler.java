/*
 * Hides overlay views of CourseVideoActivity on request, choosing the view by the message's what
 * code.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideViewHandler extends Handler {
    final CourseVideoActivity activity;

    HideViewHandler(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // HIDE_VOLUME_BRIGHTNESS hides the volume/brightness panel. Every other what code, 0
        // included, hides the bottom control bar.
        if (message.what == CourseVideoActivity.HIDE_VOLUME_BRIGHTNESS) {
            activity.volumeBrightnessLayout.setVisibility(View.GONE);
        } else {
            activity.bottomLayout.setVisibility(View.GONE);
        }
    }
}
