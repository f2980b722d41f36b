/*
 * Back click handler for the download screen: it finishes the activity without the left slide
 * animation.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

class DownloadBackListener implements View.OnClickListener {
    final CourseDownloadActivity activity;

    DownloadBackListener(CourseDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
