package com.weldarix.educoding.biz.course.fragments;

import com.weldarix.educoding.common.widget.StudyListLoadListener;

class StudyLoadMoreListener implements StudyListLoadListener {
    final StudyCourseFragment fragment;

    StudyLoadMoreListener(StudyCourseFragment studyCourseFragment) {
        fragment = studyCourseFragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Switches to append mode and requests the next page. stopLoadMore runs immediately,
        // before any reply; a failed request gives the page back.
        fragment.loadingMore = true;
        fragment.pageIndex++;
        fragment.loadStudyCourses();
        fragment.listView.stopLoadMore();
    }
}
