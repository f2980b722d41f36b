package com.weldarix.educoding.biz.personal;

import android.view.View;

class EditMessageSaveClickListener implements View.OnClickListener {

    final EditMessageActivity activity;

    EditMessageSaveClickListener(EditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // saving blocks a second tap while the save runs. EditMessageSaveCallback finishes the
        // activity on success and resets it on failure.
        if (!activity.saving) {
            System.out.println("进来了----------------》");
            activity.showLoadingDialog("正在修改...");
            activity.saving = true;
            activity.saveProfile();

        }

    }


}
