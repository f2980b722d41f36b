package com.weldarix.educoding.biz.home.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;

/**
 * Opens course details for the tapped result. position - 1 (the list header sits at 0) indexes results,
 * the list the current adapter was built on.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener{

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            //跳转到课程详情界面
            CourseDetailActivity.launch(activity, activity.results.get(position - 1).getId());
        }

}
