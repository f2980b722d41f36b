package com.weldarix.educoding.biz.personal;

import android.content.Intent;
import android.provider.MediaStore;

import com.weldarix.educoding.callback.MessageCallback;

class IconSourceChoiceListener implements MessageCallback {

    final EditMessageIconClickListener parent;

    IconSourceChoiceListener(EditMessageIconClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onMessage(String message) {

        // "1" goes to takePhoto and "2" opens the gallery. Any other message is ignored.
        if ("1".equals(message)) {
            parent.activity.takePhoto();
        } else if ("2".equals(message)) {

            // 打开手机相册
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // REQUEST_CHOOSE_PHOTO is the request code the returned gallery image is matched on.
            parent.activity.startActivityForResult(intent, EditMessageActivity.REQUEST_CHOOSE_PHOTO);
        }
    }
}
