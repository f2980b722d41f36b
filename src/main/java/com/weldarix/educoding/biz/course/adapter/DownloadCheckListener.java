/*
 * Stores a checkbox change in the FileItem at the captured position, so DownloadAdapter can
 * restore the checked state when it rebinds that row.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.widget.CompoundButton;

class DownloadCheckListener implements
        android.widget.CompoundButton.OnCheckedChangeListener {
    final int position;
    final DownloadAdapter adapter;

    DownloadCheckListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.items.get(position).setChecked(isChecked);
    }
}
