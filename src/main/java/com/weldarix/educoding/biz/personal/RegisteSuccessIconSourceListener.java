/*
 * Acts on the option picked in the photo-source dialog after registration. It either starts the
 * camera through takePhoto or opens the gallery picker on behalf of RegisteSuccessNextActivity.
 */
package com.weldarix.educoding.biz.personal;

import android.content.Intent;
import android.provider.MediaStore;

import com.weldarix.educoding.callback.MessageCallback;

class RegisteSuccessIconSourceListener implements MessageCallback {

    final RegisteSuccessIconClickListener parent;

    RegisteSuccessIconSourceListener(RegisteSuccessIconClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onMessage(String message) {

        // "1" calls takePhoto and "2" opens the gallery. Any other message is
        // ignored.
        if ("1".equals(message)) {
            parent.activity.takePhoto();
        } else if ("2".equals(message)) {

            // 打开手机相册
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // 9999 must match the requestCode check in
            // RegisteSuccessNextActivity.onActivityResult, which turns the picked image into a
            // file path.
            parent.activity.startActivityForResult(intent, 9999);
        }
    }
}
