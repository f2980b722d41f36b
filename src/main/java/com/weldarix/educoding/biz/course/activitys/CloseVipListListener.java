/*
 * Closes CourseVipListActivity on click and plays the left_next/left_back transition.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class CloseVipListListener implements View.OnClickListener {
    final CourseVipListActivity activity;

    CloseVipListListener(CourseVipListActivity courseVipListActivity) {
        activity = courseVipListActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // This call comes right after finish(), so the platform uses these two animations for the
        // closing transition instead of the default ones.
        activity.overridePendingTransition(R.anim.left_next,
                R.anim.left_back);
    }
}
