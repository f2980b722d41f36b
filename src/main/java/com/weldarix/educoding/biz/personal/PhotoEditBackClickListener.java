/*
 * Click handler that sends the title-bar back tap through the activity's onBackPressed, so both
 * back paths behave the same.
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;

class PhotoEditBackClickListener implements View.OnClickListener {

    final CompleteInfomationPhotoEditActivity activity;

    PhotoEditBackClickListener(CompleteInfomationPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
