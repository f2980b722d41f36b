/*
 * Search button click handler: it trims the keyword and hands it to SearchActivity.search, which
 * skips empty text.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.view.View;

class SearchButtonListener implements View.OnClickListener{

    SearchButtonListener(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;

        @Override
        public void onClick(View v) {
            activity.search(activity.searchEdit.getText().toString().trim());

        }
}
