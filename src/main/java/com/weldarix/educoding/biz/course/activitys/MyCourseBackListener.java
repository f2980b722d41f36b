/*
 * Title bar back click for the course-record screen: it finishes MyCourseActivity with the same
 * slide-out pair as its onBackPressed.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class MyCourseBackListener implements View.OnClickListener {
    final MyCourseActivity activity;

    MyCourseBackListener(MyCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
