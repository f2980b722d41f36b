/*
 * Click handler that finishes the FeedBackActivity it holds, then replaces the default exit
 * animation with left_next and left_back.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

import com.weldarix.educoding.R;

class FeedBackBackClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackBackClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
        activity.overridePendingTransition(R.anim.left_next,R.anim.left_back);
    }
}
