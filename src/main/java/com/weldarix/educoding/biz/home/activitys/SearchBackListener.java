/*
 * Title-bar back button for SearchActivity: it finishes the screen with the same
 * left_next/left_back transition that onBackPressed uses.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class SearchBackListener implements View.OnClickListener{

    SearchBackListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

        @Override
        public void onClick(View v) {
            activity.finish();
            activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
        }
}
