package com.weldarix.educoding.biz.course.fragments;

import com.weldarix.educoding.common.widget.XListViewListener;

class CollectLoadMoreListener implements XListViewListener {
    final CollectCourseFragment fragment;

    CollectLoadMoreListener(CollectCourseFragment collectCourseFragment) {
        fragment = collectCourseFragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Switches to append mode and advances the page before requesting. stopLoadMore runs right
        // away, not when the reply arrives; a failed request gives the page back.
        fragment.loadingMore = true;
        fragment.pageIndex++;
        fragment.loadCollectList();
        fragment.listView.stopLoadMore();
    }
}
