/*
 * Closes the registration screen when the title bar's cancel button is clicked, with the same
 * reverse slide as back.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class RegistBackListener implements View.OnClickListener {
    private final RegistActivity activity;

    RegistBackListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
