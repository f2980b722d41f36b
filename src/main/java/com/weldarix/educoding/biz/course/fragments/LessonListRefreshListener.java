package com.weldarix.educoding.biz.course.fragments;

import com.weldarix.educoding.common.widget.LessonListLoadListener;

class LessonListRefreshListener implements LessonListLoadListener {
    final LessonListFragment fragment;

    LessonListRefreshListener(LessonListFragment lessonListFragment) {
        fragment = lessonListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 1;
        fragment.loadLessons(fragment.pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; a failed request gives it back.
        fragment.loadLessons(++fragment.pageIndex);
    }
}
