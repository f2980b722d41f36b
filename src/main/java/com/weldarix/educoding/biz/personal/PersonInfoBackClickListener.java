/*
 * Click handler that only finishes PersonInfoDetailActivity, leaving the default exit animation.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

class PersonInfoBackClickListener implements View.OnClickListener {

    final PersonInfoDetailActivity activity;

    PersonInfoBackClickListener(PersonInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
       activity.finish();
    }
}
