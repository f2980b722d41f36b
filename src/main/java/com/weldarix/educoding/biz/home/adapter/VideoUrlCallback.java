/*
 * Receives the lesson video URL reply started by LessonClickListener and reaches the lesson data
 * through that listener's adapter and position. Both outcomes first set FeatureFlags.enabled back
 * to true and dismiss the loading dialog, so another lesson tap can start a request. On code "200"
 * with a non-empty URL, it joins the URL, the media name and the RSA-decrypted ciphertext, then
 * opens CourseVideoActivity with the lesson's details.
 */
package com.weldarix.educoding.biz.home.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.biz.course.activitys.CourseVideoActivity;
import com.weldarix.educoding.common.util.RsaUtils;
import com.weldarix.educoding.config.FeatureFlags;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseVideoUrlModule;

class VideoUrlCallback implements ResultCallback<CourseVideoUrlModule> {
    final LessonClickListener listener;

    VideoUrlCallback(LessonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(CourseVideoUrlModule response) {
        FeatureFlags.enabled = true;
        listener.adapter.loadingDialog.dismiss();
        // A null reply ends silently; any code other than "200", including "202", shows the server
        // message as a toast.
        if (response == null || !response.getCode().equals("200")) {
            if (response == null) {
                // no reply to show
            } else if (!response.getCode().equals("202")) {
                Toast.makeText(listener.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(listener.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

        }
        else {
            // A "200" reply without data or with an empty URL also shows the server message.
            if (response.getData() != null && !TextUtils.isEmpty(response.getData().getUrl())) {
                String url = response.getData().getUrl();
                String name = response.getData().getMediaName();
                String ciphertext = response.getData().getCiphertext();
                try {
                    // The three pieces are joined with no separator, in the order url, media name,
                    // decrypted text.
                    String newUrl = url + name + RsaUtils.decrypt(ciphertext);
                    System.out.println("-------->url" + url + name + response.getData().getTime());
                    CourseVideoActivity.launch(listener.adapter.activity, newUrl, listener.adapter.lessons.get(listener.position).getCourseId(), listener.adapter.lessons.get(listener.position).getId(), listener.adapter.lessons.get(listener.position).getLength(), listener.adapter.lessons.get(listener.position).getTitle(), listener.adapter.lessons.get(listener.position).getCollect(), listener.adapter.lessons.get(listener.position).getCollect_id(), response.getData().getTime(), listener.adapter.lessons.get(listener.position).getPercent());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(listener.adapter.context, response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request shows no message to the user.
        FeatureFlags.enabled = true;
        listener.adapter.loadingDialog.dismiss();
    }
}
