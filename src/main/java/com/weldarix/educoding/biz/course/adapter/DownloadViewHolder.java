/*
 * Holds a file row's title and checkbox views, so DownloadAdapter can rebind recycled rows without
 * looking them up again.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class DownloadViewHolder {

    final DownloadAdapter adapter;
    TextView titleView;
    CheckBox checkBox;

    DownloadViewHolder(DownloadAdapter adapter) {
        this.adapter = adapter;
    }
}
