/*
 * Click handler for the avatar on EditMessageActivity that opens a PhotoSourceDialog with the
 * activity's titleBar; IconSourceChoiceListener then acts on the option picked.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

import com.weldarix.educoding.common.widget.PhotoSourceDialog;

class EditMessageIconClickListener implements View.OnClickListener {

    final EditMessageActivity activity;

    EditMessageIconClickListener(EditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choice listener gets this listener and reaches the activity through its activity
        // field.
        new PhotoSourceDialog(activity, activity.titleBar,
                new IconSourceChoiceListener(this));
    }
}
