package com.weldarix.educoding.biz.course.activitys;

import com.weldarix.educoding.common.widget.XListViewListener;

/**
 * Pull-down reloads from page 1. Pull-up asks for the next page.
 */
class VipRefreshListener implements XListViewListener {
    final CourseVipListActivity activity;

    VipRefreshListener(CourseVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {    //刷新
        activity.pageIndex = 1;
        activity.loadVipList(activity.pageIndex);
    }

    @Override
    public void onLoadMore() {    //加载 更多
        // The page advances before the request; a failed request gives it back. The callback
        // appends every page except page 1.
        activity.pageIndex += 1;
        activity.loadVipList(activity.pageIndex);
    }
}
