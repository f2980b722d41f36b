package com.weldarix.educoding.biz.personal;

import android.view.View;

class FeedBackSubmitClickListener implements View.OnClickListener {

    final FeedBackActivity activity;

    FeedBackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reading and sending the feedback are done in checkAndSubmit.
        activity.checkAndSubmit();
    }
}
