/*
 * Tab click that moves the detail pager to page 0; CoursePageChangeListener then recolors the tab
 * labels.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

class ShowFirstTabListener implements View.OnClickListener {
    final CourseDetailActivity activity;

    ShowFirstTabListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
