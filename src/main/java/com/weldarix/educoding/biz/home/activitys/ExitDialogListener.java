/*
 * Handles the two buttons of the exit dialog that HomeActivity shows on a back press. Cancel
 * dismisses the dialog held in the activity's exitDialog field. Submit stops the app's request
 * queue first and then closes the whole app through ActivityStack.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.view.View;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.util.ActivityStack;
import com.weldarix.educoding.common.widget.DialogClickListener;

class ExitDialogListener implements DialogClickListener{

    ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    final HomeActivity activity;

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                activity.exitDialog.dismiss();
            } else if (id == R.id.tv_submit) {
                AppCtx.getInstance().getRequestQueue().stop();
                ActivityStack.getInstance().exitApp();
            }
        }
}
