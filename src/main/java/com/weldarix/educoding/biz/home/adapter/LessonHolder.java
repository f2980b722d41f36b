/*
 * Caches the views of one lesson row from LessonAdapter, kept in the row's tag so recycled rows
 * skip findViewById.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldarix.educoding.common.widget.Timeview;

public class LessonHolder {
    final LessonAdapter adapter;
    TextView title, length;
    ImageView freeBadge;
    Timeview timeline;
    ProgressBar progressBar;
    TextView percent;

    public  LessonHolder(LessonAdapter adapter) {
        this.adapter = adapter;
    }
}
