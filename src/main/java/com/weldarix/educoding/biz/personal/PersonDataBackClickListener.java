/*
 * Click handler that only finishes PersonDataActivity, leaving the default exit animation.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

class PersonDataBackClickListener implements View.OnClickListener {

    final PersonDataActivity activity;

    PersonDataBackClickListener(PersonDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
