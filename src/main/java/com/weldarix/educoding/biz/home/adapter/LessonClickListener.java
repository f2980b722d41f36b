/*
 * Handles a tap on a lesson row by showing the adapter's loading dialog. If the shared
 * FeatureFlags.enabled switch is on, it also logs an analytics event with the lesson title and
 * asks the course service for the lesson's video URL; VideoUrlCallback handles the reply.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.view.View;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.config.FeatureFlags;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class LessonClickListener implements View.OnClickListener {
    final LessonAdapter adapter;
    final int position;

    LessonClickListener(LessonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.loadingDialog.show();
        if (FeatureFlags.enabled){
            // Cleared before the request so further taps do not start another fetch;
            // VideoUrlCallback sets it back to true on success or failure.
            FeatureFlags.enabled = false;
            HashMap<String, String> map = new HashMap<>();
            map.put("title", adapter.lessons.get(position).getTitle());
            MobclickAgent.onEvent(adapter.context, "koudingxuetang_lesson", map);

            AppCtx.getInstance().getCourseService().getCourseVideoUrl(adapter.activity, adapter.lessons.get(position).getCourseId(), UserStorage.getUserId(adapter.context), adapter.lessons.get(position).getId(), "lesson/lessonurl", new VideoUrlCallback(this));
        }
    }
}
