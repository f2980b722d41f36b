/*
 * Applies one page of the member list. Page 1 replaces everything; later pages append to both
 * allVips and the adapter, and the list's refresh and load-more indicators stop. A failure also
 * stops them, shows a network error, and gives back the page number VipRefreshListener advanced.
 */
package com.weldarix.educoding.biz.course.activitys;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CoursevipModeljson;

class VipListCallback implements ResultCallback<CoursevipModeljson> {
    final CourseVipListActivity activity;
    /**
     * The page this request asked for, fixed when the request was sent. It is not read from
     * pageIndex at reply time.
     */
    final int page;

    VipListCallback(CourseVipListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(CoursevipModeljson coursevipModeljson) {
        System.out.println("数据返回" + coursevipModeljson);
        activity.dismissLoadingDialog();
        // A null reply dismisses the dialog but leaves the refresh and load-more indicators
        // running.
        if (coursevipModeljson != null) {
            if (page == 1) {
                activity.adapter.clear();
                activity.allVips.clear();
            }
            activity.allVips.addAll(coursevipModeljson.getData());
            activity.adapter.addAll(coursevipModeljson.getData());
            activity.listView.stopLoadMore();
            activity.listView.stopRefresh();
        }
    }

    @Override
    public void onFailure(Exception e) {
        activity.dismissLoadingDialog();
        activity.listView.stopLoadMore();
        activity.listView.stopRefresh();
        // Only load-more pages roll back; a refresh always restarts pageIndex at 1 anyway.
        if (page > 1) {
            activity.pageIndex--;
        }
        activity.showPrompt(activity.getString(R.string.net_error));
    }
}
