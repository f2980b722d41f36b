/*
 * Collects a new user's profile after registration and sends it to user/usersave. After a
 * successful reply the submit callback opens HomeActivity. The title bar's 完成 text runs validation
 * and then submitProfile. The avatar row opens a camera-or-gallery dialog, and onActivityResult
 * forwards the resulting file path to CompleteInfomationPhotoEditActivity for cropping. onResume
 * reloads the stored user's large avatar, so an avatar uploaded from the crop screen shows when
 * this screen returns. Back presses are swallowed.
 */
package com.weldarix.educoding.biz.personal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.util.PhotoCapture;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.CircleImageView1;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.service.model.User;

import java.io.File;

/**
 * Profile form shown after registration. RegisteSuccessSubmitClickListener reads the fields and
 * submitProfile sends them. The avatar comes from the camera or the gallery and is cropped in
 * CompleteInfomationPhotoEditActivity.
 */
public class RegisteSuccessNextActivity extends BaseActivity {

    /**
     * 必填项：昵称，性别，年龄，签名，学校，学历
     */
    EditText nicknameEdit, jobEdit, identityEdit, companyEdit, hobbyEdit, introductionEdit;
    EditText sexEdit, ageEdit, signatureEdit, schoolEdit;
    /**
     * Trimmed values copied in by RegisteSuccessSubmitClickListener before each submitProfile
     * call; submitProfile rewrites sex in place.
     */
    String nickname, sex, age, signature, identity, job, company, hobby, introduction, school;
    private RelativeLayout iconLayout;
    DisplayImageOptions displayOptions;
    private CircleImageView1 avatarView;
    private EditText mobileEdit,mailEdit,qqEdit;
    /**
     * Set by takePhoto. The camera branch of onActivityResult does nothing while this is
     * empty.
     */
    private String photoPath = "";

    private boolean submitting = false;

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleText("编辑资料");
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setRightText("完成");
        titleBar.setRightClick(new RegisteSuccessSubmitClickListener(this));
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        // Uses the edit-message layout, which holds the view ids looked up in findViews.
        return R.layout.ac_edit_message;
    }

    @Override
    protected void initData() {
        findViews();
    }

    /**
     * Maps the displayed sex to the server value before sending: 男 becomes male, 女 becomes female,
     * and any other non-empty text becomes secret. An empty value is left unchanged. Because the
     * click listener re-reads sexEdit before every call, a retry starts again from the raw text
     * rather than from the already mapped value.
     */
    final void submitProfile() {

        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("男")) {
                sex = "male";
            } else if (sex.equals("女")) {
                sex = "female";
            } else {
                sex = "secret";
            }
        }
        // The user id comes from UserStorage, and one argument between school and company is sent
        // as an empty string. The reply goes to RegisteSuccessSubmitCallback.
        AppCtx.getInstance().getNetService().saveUserProfile(this, UserStorage.getUserId(this), nickname, sex, age, signature, school, "", company, job, hobby, introduction, identity, "user/usersave", new RegisteSuccessSubmitCallback(this));
    }

    private void findViews() {
        avatarView = (CircleImageView1) findViewById(R.id.edit_message_person);
        nicknameEdit = (EditText) findViewById(R.id.EditText_user_nickname);
        // The required fields get the bi_tian hint; company, job, hobby and introduction get none.
        nicknameEdit.setHint(getResources().getString(R.string.bi_tian));
        sexEdit = (EditText) findViewById(R.id.EditText_user_sex);
        sexEdit.setHint(getResources().getString(R.string.bi_tian));
        ageEdit = (EditText) findViewById(R.id.EditText_user_age);
        ageEdit.setHint(getResources().getString(R.string.bi_tian));
        signatureEdit = (EditText) findViewById(R.id.EditText_user_signature);
        signatureEdit.setHint(getResources().getString(R.string.bi_tian));
        mobileEdit=(EditText) findViewById(R.id.EditText_use_mobile);
        mailEdit=(EditText) findViewById(R.id.EditText_use_mail);
        qqEdit=(EditText) findViewById(R.id.EditText_use_qq);
        schoolEdit = (EditText) findViewById(R.id.EditText_user_school);
        schoolEdit.setHint(getResources().getString(R.string.bi_tian));
        identityEdit = (EditText) findViewById(R.id.EditText_user_shenfen);
        identityEdit.setHint(getResources().getString(R.string.bi_tian));
        companyEdit = (EditText) findViewById(R.id.EditText_user_company);
        jobEdit = (EditText) findViewById(R.id.EditText_user_job);
        hobbyEdit = (EditText) findViewById(R.id.EditText_user_hobby);
        introductionEdit = (EditText) findViewById(R.id.EditText_user_jieshao);

        iconLayout = (RelativeLayout) findViewById(R.id.edit_icon_rl);

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.fg_person_icon)
                .showImageOnFail(R.drawable.fg_person_icon)
                .cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // The avatar row opens the photo-source dialog through RegisteSuccessIconClickListener.
        iconLayout.setOnClickListener(new RegisteSuccessIconClickListener(this));

    }

    /**
     * 调用相机拍照，照片保存到本地
     */

    public void takePhoto() {

        // Photos go into a myimage folder at the root of external storage, which is created when
        // missing.
        File dir = new File(Environment.getExternalStorageDirectory(),
                "myimage");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Request code 0 must match the requestCode == 0 check in onActivityResult, and the
        // returned path is kept because that check reads the file from it.
        photoPath = PhotoCapture.capturePhoto(this, dir.getAbsolutePath(),
                System.currentTimeMillis() + ".jpg", 0);
        System.out.println("-----------》路径：" + photoPath);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("TAKE_PICTURE" + requestCode + "____" + resultCode);

        // The camera branch uses the path saved by takePhoto, not the returned intent.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(photoPath)) {
            // 跳转到照片剪切界面
            Intent intent = new Intent();
            intent.setClass(this,
                    CompleteInfomationPhotoEditActivity.class);
            intent.putExtra("imagePath", photoPath);
            startActivity(intent);
        }

        /**
         * 接收相册返回的图片Uri，转换为path路径，传递这个图片路径到照片编辑界面
         */
        if (data != null && requestCode == 9999
                && resultCode == Activity.RESULT_OK) {
            // The gallery returns a content Uri, and querying its DATA column gives the file path
            // the crop screen takes.
            Uri uri = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumns, null, null, null);
            // No cursor, no row or no such column gives no path.
            String imagePath = null;
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        imagePath = cursor.getString(columnIndex);
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even if reading the row
                    // throws.
                    cursor.close();
                }
            }
            // With no path found nothing opens, and the user can pick again.
            if (!TextUtils.isEmpty(imagePath)) {
                // 跳转到照片剪切界面
                Intent intent = new Intent();
                intent.setClass(this,
                        CompleteInfomationPhotoEditActivity.class);
                intent.putExtra("imagePath", imagePath);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return, including from the crop screen, so an avatar stored by
        // IconUploadResponseHandler shows at once.
        User user = UserStorage.readUser(this);
        ImageLoader.getInstance().displayImage(user.getLargeAvatar(), avatarView);
    }
}
