/*
 * Caches one studied-course row's cover, hit count, lesson count, continue button, progress bar
 * and percent text, plus the owning adapter.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class CourseItemViewHolder {
    final CourseListAdapter adapter;
    ImageView coverView;
    TextView hitNumView;
    TextView lessonNumView;
    TextView continueButton;
    ProgressBar progressBar;
    TextView percentView;

    CourseItemViewHolder(CourseListAdapter courseListAdapter) {
        adapter = courseListAdapter;
    }
}
