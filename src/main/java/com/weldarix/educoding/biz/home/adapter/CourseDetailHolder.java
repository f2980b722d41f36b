/*
 * Caches the title, timeline and nested lesson list of one section row, stored in the row's tag by
 * CourseDetailAdapter.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.widget.ListView;
import android.widget.TextView;

import com.weldarix.educoding.common.widget.Timeview;

class CourseDetailHolder {
    final CourseDetailAdapter adapter;
    TextView title;
    ListView lessonList;
    Timeview timeline;

    CourseDetailHolder(CourseDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
