/*
 * Click handler for the avatar row on RegisteSuccessNextActivity that opens a PhotoSourceDialog
 * with the activity's titleBar; RegisteSuccessIconSourceListener handles the option picked.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

import com.weldarix.educoding.common.widget.PhotoSourceDialog;

class RegisteSuccessIconClickListener implements View.OnClickListener {

    final RegisteSuccessNextActivity activity;

    RegisteSuccessIconClickListener(RegisteSuccessNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new PhotoSourceDialog(activity, activity.titleBar,
                new RegisteSuccessIconSourceListener(this));
    }


}
