/*
 * Closes the find-password screen when the title bar's left button is clicked, with the same
 * reverse slide animation that onBackPressed uses.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.view.View;

import com.weldarix.educoding.R;

class FindPasswordBackListener implements View.OnClickListener {
    private final FindPassword_Activity activity;

    FindPasswordBackListener(FindPassword_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
