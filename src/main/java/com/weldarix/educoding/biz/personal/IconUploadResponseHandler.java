/*
 * Handles the HTTP reply to an avatar upload started from CompleteInfomationPhotoEditActivity. A
 * success body is parsed with Gson into UploadIconModule, and when its code is "200" the returned
 * large avatar is written into the stored User and the activity finishes. Every outcome, success
 * or failure, makes the title bar's right image clickable again, so another upload can be started.
 * The loading dialog is dismissed on both success and failure. Progress and retries are only
 * logged or passed to the base class.
 */
package com.weldarix.educoding.biz.personal;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.service.model.UploadIconModule;
import com.weldarix.educoding.service.model.User;

import org.apache.http.Header;

class IconUploadResponseHandler extends AsyncHttpResponseHandler {

    final CompleteInfomationPhotoEditActivity activity;

    IconUploadResponseHandler(CompleteInfomationPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error)

    {
        // Re-enables the right image so the user can start the upload again.
        activity.photoTitleBar.setRightImageClickable(true);
        System.out.println("--->图片上传失败" + error.getMessage() + statusCode);
        Toast.makeText(activity.context, "上传失败，请重新上传", Toast.LENGTH_LONG).show();
        activity.dismissLoadingDialog();
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // The 1.0 factor forces floating division: 2048 of 8192 bytes gives 0.25 times 100, so 25,
        // where integer division would give 0 until the end. With totalSize 0 the double result is
        // Infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0; the value is only
        // logged.
        int percent = (int) ((bytesWritten * 1.0 / totalSize) * 100);
        // 上传进度显示
        Log.e("上传 Progress>>>>333>", percent + "");
        Log.e("上传 Progress>>>>>",
                bytesWritten + " / " + totalSize);
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {

        activity.dismissLoadingDialog();
        // Decodes the body with the platform default charset before Gson parses it.
        String result = new String(responseBody);
        System.out.println("------>" + result);
        Gson gson = new Gson();
        UploadIconModule uploadIconModule = gson.fromJson(result,
                UploadIconModule.class);
        // Gson returns null for an empty body, and this check covers that case. The stored
        // avatar changes only when the body's code is "200".
        boolean stored = uploadIconModule != null && uploadIconModule.getCode().equals("200");
        Toast.makeText(activity.context, stored ? "上传成功" : "上传失败，请重新上传", Toast.LENGTH_LONG).show();
        if (stored) {
            // Reads the saved user, replaces only its large avatar and writes it back, so the
            // other stored fields stay as they were.
            String avatar = uploadIconModule.getData().getLargeAvatar();
            User user = UserStorage.readUser(activity);
            user.setLargeAvatar(avatar);
            UserStorage.writeUser(activity, user);
        }
        activity.photoTitleBar.setRightImageClickable(true);
        // Finishes once the image is stored; otherwise the user can upload again.
        if (stored) {
            activity.finish();
        }

    }
}
