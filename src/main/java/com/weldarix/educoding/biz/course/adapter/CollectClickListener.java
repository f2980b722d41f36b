/*
 * Handles a tap on a collected-course row by asking the course service for that lesson's video
 * URL, using the row's course id and lesson id and the stored user id, with VideoUrlCallback
 * receiving the reply. A static flag in FeatureFlags lets only one lookup start at a time. This
 * class never clears the flag, so a later tap fetches only after other code resets it.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.view.View;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.config.FeatureFlags;
import com.weldarix.educoding.service.model.MyCollectArrayModel;

class CollectClickListener implements View.OnClickListener {
    /**
     * Row index captured at bind time and used to index adapter.items when the tap happens.
     */
    final int position;
    final CollectAdapter adapter;

    CollectClickListener(CollectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The first tap sets FeatureFlags.collectUrlPending, and further taps are ignored while it
        // stays true.
        if (!FeatureFlags.collectUrlPending) {
            FeatureFlags.collectUrlPending = true;
            AppCtx.getInstance().getCourseService()
                    .getCourseVideoUrl(adapter.activity,
                            adapter.items.get(position).getCourseId(),
                            UserStorage.getUserId(adapter.context),
                            adapter.items.get(position).getLessId(),
                            "lesson/lessonurl", new VideoUrlCallback(this));
        }

    }
}
