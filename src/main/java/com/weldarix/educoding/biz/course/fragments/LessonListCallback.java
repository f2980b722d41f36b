/*
 * Applies the reply for one page of a course's lesson list to LessonListFragment. page is the
 * number that was requested, fixed when the callback is created.
 */
package com.weldarix.educoding.biz.course.fragments;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseDetailModel;

class LessonListCallback implements ResultCallback<CourseDetailModel> {
    final LessonListFragment fragment;
    final int page;

    LessonListCallback(LessonListFragment lessonListFragment, int page) {
        fragment = lessonListFragment;
        this.page = page;
    }

    @Override
    public void onSuccess(CourseDetailModel courseDetailModel) {
        // The loading dialog and both pull indicators are stopped on success and on failure alike.
        fragment.dismissLoadingDialog();
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
        // A non-"200" code or null data leaves the list as is.
        if (courseDetailModel.getCode().equals(String.valueOf(200))) {
            if(courseDetailModel.getData() != null) {
                // Page 1 (the first load or a pull refresh) replaces the list; later pages append
                // to it.
                if (page == 1) {
                    fragment.lessons.clear();
                }
                fragment.lessons.addAll(courseDetailModel.getData());
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("报错了了---》" + e.getMessage());
        fragment.dismissLoadingDialog();
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
        // This undoes the load-more increment, so the next load-more asks for the same page again.
        // Page 1 has nothing to undo.
        if (page > 1) {
            fragment.pageIndex--;
        }
    }
}
