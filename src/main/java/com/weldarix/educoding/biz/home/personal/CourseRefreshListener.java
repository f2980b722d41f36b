/*
 * Handles the course list's gestures. A pull-down resets to page 1 in replace mode, and a pull-up
 * moves to the next page in append mode. Both send their request through loadCourses, so
 * CourseListCallback applies the result.
 */
package com.weldarix.educoding.biz.home.personal;

import android.text.TextUtils;

import com.weldarix.educoding.common.widget.StudyListLoadListener;

/**
 * Pull-down and load-more for the course tab. Both pick the category id from currentTab, and an
 * empty id sends no course request.
 */
class CourseRefreshListener implements StudyListLoadListener{

        CourseRefreshListener(CourseFragment fragment) {
            this.fragment = fragment;
        }

        final CourseFragment fragment;

        @Override
        public void onRefresh() {
         // Makes CourseListCallback replace the list and re-check the total.
         fragment.loadingMore = false;
            fragment.page = 1;
            // Without categories (their request failed) the refresh asks for them again.
            if(fragment.categories == null){
                // The left category id is only ever set from categories, so in this state the
                // tab-0 branch below sends nothing. CourseCategoryCallback then loads the first
                // category itself.
                fragment.loadCategories();
            }
            //判断当前的类型
            if(fragment.currentTab == 0){
                if(!TextUtils.isEmpty(fragment.leftCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.leftCategoryId);
                }
            }else if(fragment.currentTab == 1){
                if(!TextUtils.isEmpty(fragment.midCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.midCategoryId);
                }
            }else if(fragment.currentTab == 2){
                if(!TextUtils.isEmpty(fragment.rightCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.rightCategoryId);
                }
            }
            // Called right after the request is sent, not when the reply arrives, so the header
            // closes before the data comes in.
            fragment.listView.stopRefresh();
        }

        @Override
        public void onLoadMore() {
            // Makes CourseListCallback append the page after the current rows.
            fragment.loadingMore = true;
            System.out.println("进来了吗--》");
            // Incremented before the request; CourseListCallback decrements it again on failure.
            // For example, with page 1 shown, a pull-up sends "2".
            fragment.page += 1;
            if(fragment.currentTab == 0){
                if(!TextUtils.isEmpty(fragment.leftCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.leftCategoryId);
                }
            }else if(fragment.currentTab == 1){
                if(!TextUtils.isEmpty(fragment.midCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.midCategoryId);
                }
            }else if(fragment.currentTab == 2){
                if(!TextUtils.isEmpty(fragment.rightCategoryId)){
                    fragment.loadCourses("" + fragment.page,fragment.rightCategoryId);
                }
            }
            // Like stopRefresh, this closes the footer right after the request is sent.
            fragment.listView.stopLoadMore();
        }
}
