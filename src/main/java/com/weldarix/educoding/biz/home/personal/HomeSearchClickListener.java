/*
 * Search button on the home tab: it opens SearchActivity from the fragment's host activity using
 * SearchActivity.start and its transition.
 */
package com.weldarix.educoding.biz.home.personal;

import android.view.View;

import com.weldarix.educoding.biz.home.activitys.SearchActivity;

class HomeSearchClickListener implements View.OnClickListener{

    HomeSearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

        @Override
        public void onClick(View v) {
            SearchActivity.start(fragment.getActivity());
        }

}
