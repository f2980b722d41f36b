/*
 * Touch handler for the video area. Until playback has finished, events go to the activity's
 * gesture detector, and a finger lift the detector did not consume schedules the overlay to hide.
 * Every touch is consumed, finished or not.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final CourseVideoActivity activity;

    VideoTouchListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!activity.playFinished) {
            if (activity.gestureDetector.onTouchEvent(event))
                return true;
            // 处理手势结束
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    activity.scheduleHideOverlay();
                    break;
            }
        }
        return true;
    }
}
