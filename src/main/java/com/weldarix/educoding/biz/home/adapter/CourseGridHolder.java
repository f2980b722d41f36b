/*
 * Caches the views of one course card from CourseGridAdapter, stored in the card's tag for reuse
 * when the card is recycled.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CourseGridHolder {
    final CourseGridAdapter adapter;
    TextView title, playCount, lessonCount;
    ImageView cover;
    RelativeLayout container;

    CourseGridHolder(CourseGridAdapter adapter) {
        this.adapter = adapter;
    }
}
