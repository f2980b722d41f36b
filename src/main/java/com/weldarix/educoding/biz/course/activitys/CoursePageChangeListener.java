/*
 * Keeps the two tab labels of the course detail screen in step with the pager. Page 0 colors
 * courseTab with the accent rgb(61, 191, 213) and greys introTab; any other page does the reverse.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.weldarix.educoding.R;

class CoursePageChangeListener implements ViewPager.OnPageChangeListener {
    final CourseDetailActivity activity;

    CoursePageChangeListener(CourseDetailActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every position other than 0 is treated as the second tab.
        if (position == 0) {
            activity.courseTab.setTextColor(Color.rgb(61, 191, 213));
            activity.introTab.setTextColor(activity.getResources().getColor(R.color.grey));
        } else {
            activity.courseTab.setTextColor(activity.getResources().getColor(R.color.grey));
            activity.introTab.setTextColor(Color.rgb(61, 191, 213));
        }
    }
}
