/*
 * Handles the buttons of the download screen's confirm dialog. Cancel only closes it. Submit
 * removes every checked item from downloadItems, clears the visible and checked flags on all
 * items, refreshes the adapter and closes the dialog.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.common.widget.DialogClickListener;
import com.weldarix.educoding.config.FileItem;

import java.util.ArrayList;
import java.util.List;

class DownloadDialogClickListener implements DialogClickListener {
    final CourseDownloadActivity activity;

    DownloadDialogClickListener(CourseDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            activity.confirmDialog.dismiss();

        } else if (id == R.id.tv_submit) {    //确认按钮

            if (activity.downloadItems != null && activity.downloadItems.size() > 0) {
                List<Integer> positions = new ArrayList<>();
                // A single pass records the indices of checked items and resets every item's
                // flags. The indices are collected before any removal can shift them.
                for (int i = 0; i < activity.downloadItems.size(); i++) {
                    if (activity.downloadItems.get(i).isChecked()) {
                        positions.add(i);
                    }
                    if (activity.downloadItems != null) {
                        activity.downloadItems.get(i).setVisible(false);
                        activity.downloadItems.get(i).setChecked(false);
                    }

                }
                // Indices are turned into item objects first and then removed with removeAll, so
                // the lookups use unshifted positions. For example, checked indices [0, 2] over A,
                // B, C remove A and C and leave B.
                List<FileItem> fileItems = new ArrayList<>();
                for (int i = 0; i < positions.size(); i++) {
                    fileItems.add(activity.downloadItems.get(positions.get(i)));
                }
                activity.downloadItems.removeAll(fileItems);
                activity.downloadAdapter.notifyDataSetChanged();
                activity.confirmDialog.dismiss();
            } else {
                activity.confirmDialog.dismiss();
            }

        }
    }
}
