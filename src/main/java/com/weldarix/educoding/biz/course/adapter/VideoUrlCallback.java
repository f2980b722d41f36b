/*
 * Handles the server's reply for a collected lesson's video address and opens the player. On code
 * "200" with a non-empty URL, it decrypts the ciphertext with RsaUtils. The player address is URL,
 * media name and decrypted text joined in that order. It then passes that address and the row's
 * course, lesson, length, title and id to CourseVideoActivity. Other codes show the server's
 * message, and a network failure shows net_error.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.biz.course.activitys.CourseVideoActivity;
import com.weldarix.educoding.common.util.RsaUtils;
import com.weldarix.educoding.config.FeatureFlags;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseVideoUrlModule;

/**
 * Handles the video-URL reply for the row at owner.position. FeatureFlags.collectUrlPending is
 * cleared and the progress dialog closed on both success and failure.
 */
class VideoUrlCallback implements ResultCallback<CourseVideoUrlModule> {
    final CollectClickListener owner;

    VideoUrlCallback(CollectClickListener collectClickListener) {
        owner = collectClickListener;
    }

    @Override
    public void onSuccess(CourseVideoUrlModule result) {
        FeatureFlags.collectUrlPending = false;
        owner.adapter.progressDialog.dismiss();
        // A null result only closes the dialog, with no message and no navigation.
        if (result != null && result.getCode().equals("200")) {
            // 跳转视频
            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())) {
                String url = result.getData().getUrl();
                String mediaName = result.getData().getMediaName();
                String ciphertext = result.getData().getCiphertext();
                try {
                    String decrypt = RsaUtils.decrypt(ciphertext);
                    String vUrl = url + mediaName + decrypt;

                    // 跳转在线播放
                    CourseVideoActivity.launch(owner.adapter.activity, vUrl, owner.adapter.items.get(owner.position).getCourseId()
                            , owner.adapter.items.get(owner.position).getLessId(), owner.adapter.items.get(owner.position).getLength(), owner.adapter.items.get(owner.position).getTitle()
                            , 1, Integer.parseInt(owner.adapter.items.get(owner.position).getId())
                            , result.getData().getTime(), "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(owner.adapter.context, result.getMsg(), Toast.LENGTH_SHORT).show();

            }

        } else if (result != null && result.getCode().equals("202")) {
            Toast.makeText(owner.adapter.context, result.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (result != null) {
            Toast.makeText(owner.adapter.context, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Exception error) {
        FeatureFlags.collectUrlPending = false;
        owner.adapter.progressDialog.dismiss();
        Toast.makeText(owner.adapter.context, R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
