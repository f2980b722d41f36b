/*
 * Receives the course categories for CourseFragment, stores them, and goes straight on to request
 * courses for the first category. The loading dialog opened in initViews is closed by
 * CourseListCallback when that reply arrives, or here if the category request fails.
 */
package com.weldarix.educoding.biz.home.personal;

import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseFenLeiIdModelJson;

class CourseCategoryCallback implements ResultCallback<CourseFenLeiIdModelJson>{

    CourseCategoryCallback(CourseFragment fragment) {
        this.fragment = fragment;
    }

    final CourseFragment fragment;

        @Override
        public void onSuccess(CourseFenLeiIdModelJson model) {
            System.out.println("id---->"+model.getMsg());
            fragment.categories = model.getData();//解析到的数据存在categories里面
            // This is a fresh load, so CourseListCallback will replace courseList rather than
            // append to it.
            fragment.loadingMore = false;
            // The first category becomes the default, which matches currentTab starting at 0.
            fragment.leftCategoryId = fragment.categories.get(0).getId();

            // page is still 1 at this point unless a refresh or load-more has already changed it.
            fragment.loadCourses(fragment.page +"", fragment.leftCategoryId);

        }

    @Override
    public void onFailure(Exception exception) {
            fragment.dismissLoadingDialog();
            Toast.makeText(fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }
}
