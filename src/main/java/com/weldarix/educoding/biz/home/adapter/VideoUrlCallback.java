package com.weldarix.educoding.biz.home.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.biz.course.activitys.CourseVideoActivity;
import com.weldarix.educoding.common.util.RsaUtils;
import com.weldarix.educoding.config.FeatureFlags;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseVideoUrlModule;

/**
 * Handles the lesson URL reply. Every outcome reopens the request gate and closes the loading
 * dialog.
 */
class VideoUrlCallback implements ResultCallback<CourseVideoUrlModule> {
    final LessonClickListener holder;

    VideoUrlCallback(LessonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(CourseVideoUrlModule response) {
        FeatureFlags.enabled = true;
        holder.adapter.loadingDialog.dismiss();
        // Only code "200" continues. Any other code shows the server's message.
        if (response == null || !response.getCode().equals("200")) {
            if (response == null) {
                // no reply to show
            } else if (!response.getCode().equals("202")) {
                Toast.makeText(holder.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(holder.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
        else {
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                String url = response.getData().getUrl();
                String name = response.getData().getMediaName();
                String ciphertext = response.getData().getCiphertext();
                try {
                    // The playback URL is base url + media name + decrypted ciphertext, joined
                    // with no separator. A decrypt failure is caught below, so nothing launches
                    // and no message appears.
                    String newUrl = url + name + RsaUtils.decrypt(ciphertext);
                    System.out.println("-------->url" + url + name + response.getData().getTime());
                    // Lesson fields come from the position captured when the row was clicked.
                    CourseVideoActivity.launch(holder.adapter.activity, newUrl, holder.adapter.lessons.get(holder.position).getCourseId(), holder.adapter.lessons.get(holder.position).getId(), holder.adapter.lessons.get(holder.position).getLength(), holder.adapter.lessons.get(holder.position).getTitle(), holder.adapter.lessons.get(holder.position).getCollect(), holder.adapter.lessons.get(holder.position).getCollect_id(), response.getData().getTime(), holder.adapter.lessons.get(holder.position).getPercent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A "200" reply with no data or an empty url still shows the server message.
                Toast.makeText(holder.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // On failure the gate reopens and the dialog closes, with no message to the user.
        FeatureFlags.enabled = true;
        holder.adapter.loadingDialog.dismiss();
    }
}
