/*
 * Click handler that finishes the AboutActivity it holds, then replaces the default exit animation
 * with left_next and left_back.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

import com.weldarix.educoding.R;

class AboutBackClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

       activity.finish();
        // Called right after finish so this pair of animations replaces the default close
        // animation.
        activity.overridePendingTransition(R.anim.left_next,R.anim.left_back);
    }
}
