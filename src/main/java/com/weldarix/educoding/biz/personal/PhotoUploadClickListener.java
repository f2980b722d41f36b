/*
 * Click handler for the crop screen's upload action. It clips the image and runs it through
 * BitmapCompressor, then saves it as a PNG under the external cache directory and passes the saved
 * path to uploadAvatar. The loading dialog shown first is dismissed here only if uploadAvatar
 * throws.
 */
package com.weldarix.educoding.biz.personal;

import android.graphics.Bitmap;
import android.view.View;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.common.util.BitmapCompressor;
import com.weldarix.educoding.common.widget.ImageFileSaver;

class PhotoUploadClickListener implements View.OnClickListener {

    final CompleteInfomationPhotoEditActivity activity;

    PhotoUploadClickListener(CompleteInfomationPhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 将裁剪好的图片保存到本地
        activity.showLoadingDialog("正在上传...");
        Bitmap bitmap = activity.clipImageView.clip();

        // The limit passed is 5 * 1024L, that is 5120.
        BitmapCompressor.compress(bitmap, 5 * 1024L);

        // The current time in milliseconds gives each save its own file name.
        String fileName = "head" + System.currentTimeMillis() + ".png";
        String folder = activity.getExternalCacheDir() + "/renminheads";
        ImageFileSaver.saveBitmap(folder, fileName, bitmap, false);
        // The path is stored on the activity before the upload, so it names the file just written.
        activity.imagePath = folder + "/" + fileName;

        try {
            activity.uploadAvatar(activity.imagePath, ApiUrls.getSaveImageUrl());
        } catch (Exception e) {
            e.printStackTrace();
            activity.dismissLoadingDialog();
        }
    }

}
