/*
 * Closes the reset-password screen when the title bar's cancel button is clicked, with the reverse
 * slide animation used by back.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class RetPasswordBackListener implements View.OnClickListener {
    private final RetPassword_Activity activity;

    RetPasswordBackListener(RetPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
