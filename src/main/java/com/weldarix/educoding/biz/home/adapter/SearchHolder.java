/*
 * Caches the title label of one search result row.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.widget.TextView;

class SearchHolder {
    final CourseSearchAdapter adapter;
    TextView label;

    SearchHolder(CourseSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
