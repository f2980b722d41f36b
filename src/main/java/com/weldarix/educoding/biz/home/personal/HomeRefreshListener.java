/*
 * A pull-down on the home list resets to page 1 in replace mode and reloads both courses and
 * banners. A pull-up advances page and requests only courses, in append mode. Both stop the header
 * or footer right after sending, before any reply arrives.
 */
package com.weldarix.educoding.biz.home.personal;

import com.weldarix.educoding.common.widget.StudyListLoadListener;

class HomeRefreshListener implements StudyListLoadListener{

        HomeRefreshListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        final HomeFragment fragment;

        @Override
        public void onRefresh() {
            fragment.loadingMore = false;
            fragment.page = 1;
            fragment.loadCourses();
            fragment.loadBanners();
            fragment.listView.stopRefresh();
        }

        @Override
        public void onLoadMore() {
            System.out.println("进来了吗--》");
            fragment.loadingMore = true;
            fragment.page += 1;
            fragment.loadCourses();
            fragment.listView.stopLoadMore();
        }
}
