/*
 * Applies a page of the user's in-progress courses to StudyCourseFragment. It replaces
 * studyCourses, or appends to it when loadingMore is set. Pull-load is enabled only while fewer
 * rows are held than the server's num.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.StudingCourseArray;
import com.weldarix.educoding.service.model.StudingCourseModule;

import java.util.List;

class StudyCourseCallback implements ResultCallback<StudingCourseModule> {
    final StudyCourseFragment fragment;

    StudyCourseCallback(StudyCourseFragment studyCourseFragment) {
        fragment = studyCourseFragment;
    }

    @Override
    public void onSuccess(StudingCourseModule studingCourseModule) {
        // The dialog is closed first, so it goes away for any reply, including a null one or a
        // non-"200" code.
        fragment.dismissLoadingDialog();
        if (studingCourseModule != null && studingCourseModule.getCode().equals("200")) {
            List<StudingCourseArray> lessonLists = studingCourseModule.getData();

            if (fragment.loadingMore) {
                // Inserting at size() appends the new page after the rows already shown.
                fragment.studyCourses.addAll(fragment.studyCourses.size(), lessonLists);
            } else {
                fragment.studyCourses.clear();
                fragment.studyCourses.addAll(lessonLists);
            }
            // 如果课程列表的总个数与从后台获取的总个数相等时
            if (!TextUtils.isEmpty(studingCourseModule.getNum())
                    && fragment.studyCourses.size() == Integer.parseInt(studingCourseModule.getNum())) {
                // Example with num "20": 20 rows held shows the toast and disables pull-load,
                // while 15 rows enables it. More rows, or an empty num, disable it. A non-numeric
                // num makes parseInt throw NumberFormatException.
                Toast.makeText(fragment.getActivity(), "亲，已经是全部数据啦", Toast.LENGTH_SHORT).show();
                fragment.listView.setPullLoadEnable(false);
            } else if (!TextUtils.isEmpty(studingCourseModule.getNum())
                    && fragment.studyCourses.size() < Integer.parseInt(studingCourseModule.getNum())) {
                fragment.listView.setPullLoadEnable(true);
            } else {
                fragment.listView.setPullLoadEnable(false);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        // A null reply turns pull-load off and leaves the list unchanged.
        if (null == studingCourseModule) {
            fragment.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("------->报错了" + e.getMessage());
        fragment.dismissLoadingDialog();
        // On failure the load-more page is given back. No toast is shown and the list stays as it
        // was.
        if (fragment.loadingMore) {
            fragment.pageIndex--;
        }
    }
}
