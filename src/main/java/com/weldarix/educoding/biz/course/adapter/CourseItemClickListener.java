/*
 * Opens the detail screen of one studied course when its row is tapped, then finishes the
 * adapter's activity so it leaves the back stack.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.view.View;

import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;
import com.weldarix.educoding.service.model.StudingCourseArray;

class CourseItemClickListener implements View.OnClickListener {
    final CourseListAdapter adapter;
    final StudingCourseArray item;

    CourseItemClickListener(CourseListAdapter courseListAdapter, StudingCourseArray item) {
        adapter = courseListAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CourseDetailActivity.launch(adapter.activity, item.getCourseid());
        adapter.activity.finish();
    }
}
