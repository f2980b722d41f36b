package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

/**
 * Opens the share dialog with the course title, which is in courseTitle only after the header has
 * loaded.
 */
class ShareClickListener implements View.OnClickListener {
    final CourseDetailActivity activity;

    ShareClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showShareDialog(activity.courseTitle);
    }
}
