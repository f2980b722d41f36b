/*
 * Click handler on the course detail screen that opens the member list. It passes the course id
 * under the "courseid" extra, which CourseVipListActivity reads in initData.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.content.Intent;
import android.view.View;

class CourseVipClickListener implements View.OnClickListener {
    final CourseDetailActivity activity;

    CourseVipClickListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CourseVipListActivity.class);
        intent.putExtra("courseid", activity.courseId);
        activity.startActivity(intent);
    }
}
