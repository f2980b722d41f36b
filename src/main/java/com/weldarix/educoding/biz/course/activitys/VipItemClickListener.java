package com.weldarix.educoding.biz.course.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.weldarix.educoding.biz.personal.PersonInfoDetailActivity;
import com.weldarix.educoding.service.model.CoursevipModel;

/**
 * Opens the profile of the tapped member (the row the adapter shows, filtered or not).
 */
class VipItemClickListener implements AdapterView.OnItemClickListener {
    final CourseVipListActivity activity;

    VipItemClickListener(CourseVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到用户详情页面
        PersonInfoDetailActivity.startDetail(activity, ((CoursevipModel) activity.adapter.getItem(position - 1)).getUserId());
    }
}
