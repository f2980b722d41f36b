/*
 * Back click handler for the course detail screen: it finishes the activity and plays the
 * left_next/left_back slide-out pair.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class CourseDetailBackListener implements View.OnClickListener {
    final CourseDetailActivity activity;

    CourseDetailBackListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
