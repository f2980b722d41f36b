/*
 * Click handler that finishes the UserXieYiActivity it holds, then replaces the default exit
 * animation with left_next and left_back.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

import com.weldarix.educoding.R;

class UserXieYiBackClickListener implements View.OnClickListener {

    final UserXieYiActivity activity;

    UserXieYiBackClickListener(UserXieYiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      activity.finish();
        activity.overridePendingTransition(R.anim.left_next,R.anim.left_back);
    }
}
