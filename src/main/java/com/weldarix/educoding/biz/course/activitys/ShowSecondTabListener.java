/*
 * Tab click that moves the detail pager to page 1; CoursePageChangeListener then recolors the tab
 * labels.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

class ShowSecondTabListener implements View.OnClickListener {
    final CourseDetailActivity activity;

    ShowSecondTabListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
