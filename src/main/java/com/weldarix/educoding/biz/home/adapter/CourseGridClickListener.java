/*
 * Click handler for one course card; it opens CourseDetailActivity for the course at the stored
 * position, using the adapter's activity and course list.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.view.View;

import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;

class CourseGridClickListener implements View.OnClickListener {
    final CourseGridAdapter adapter;
    final int position;

    CourseGridClickListener(CourseGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CourseDetailActivity.launch(adapter.activity, adapter.courses.get(position).getId());
    }
}
