/*
 * Caches one collection row's title, time, count, cover and checkbox views, together with the
 * CollectAdapter that owns the row.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class CourseDownloadViewHolder {
    final CollectAdapter owner;
    TextView titleView;
    TextView timeView, countView;
    ImageView coverView;
    CheckBox checkBox;

    CourseDownloadViewHolder(CollectAdapter collectAdapter) {
        owner = collectAdapter;
    }
}
