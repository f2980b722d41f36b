/*
 * Drives a once-per-second tick for CourseVideoActivity's player handler.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.os.Message;

class ControlsTickRunnable implements Runnable {
    final CourseVideoActivity activity;

    ControlsTickRunnable(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    @Override
    public void run() {
        // Once isExiting is true, run neither sends the empty message (its what is 0) nor queues
        // progressRunnable to run 1000 ms later.
        if (!activity.isExiting) {
            Message msg = Message.obtain();
            activity.playerHandler.sendMessage(msg);
            activity.playerHandler.postDelayed(activity.progressRunnable, 1000);
        }
    }
}
