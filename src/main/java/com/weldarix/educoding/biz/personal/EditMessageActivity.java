/*
 * Edits the signed-in user's profile. initData finds every field first and then asks the user
 * service for the user's details, so bindUserData can fill the boxes from the reply. Pressing back
 * sends the save instead of leaving: saveProfile reads the boxes, maps the gender text to male,
 * female or secret and posts the form through the net service, and the saving flag blocks repeat
 * presses. A camera shot started by takePhoto and a gallery pick returned under
 * REQUEST_CHOOSE_PHOTO both end in onActivityResult, which passes the image path to
 * CompleteInfomationPhotoEditActivity. onResume reloads the avatar from the stored user.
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
import com.weldarix.educoding.service.model.UserdetailModeljson;

import java.io.File;

/**
 * 资料编辑页面
 * */

public class EditMessageActivity extends BaseActivity {

    /**
     * Each xxxView box is read into the matching xxxText string by saveProfile before saving.
     */
    private CircleImageView1 avatarView;
    private EditText nicknameView, genderView, ageView, signatureView, mobileView, mailView, qqView, schoolView, identityView, companyView, jobView, hobbyView, introductionView;
    private RelativeLayout avatarLayout;
    private String nicknameText, genderText, ageText, signatureText, mobileText, mailText, qqText, schoolText, identityText, companyText, jobText, hobbyText, introductionText;
    DisplayImageOptions displayOptions;
    /**
     * Path of the last camera file. It stays empty until takePhoto runs, and onActivityResult
     * forwards a camera result only when it is not empty.
     */
    private String photoPath = "";
    /**
     * Set while the save runs so later presses do not send it again; a failed save clears it.
     */
    boolean saving = false;

    /*页面入口*/
    public static void start(Activity activity) {
        // Opens the editor with the forward slide animations. overridePendingTransition must come
        // after startActivity.
        activity.startActivity(new Intent(activity, EditMessageActivity.class));
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    /*返回解析结果在页面分发*/
    void bindUserData(UserdetailModeljson userdetailModeljson) {
        // Only nickname, gender, age, signature and the fields from school to introduction are
        // filled. The mobile, mail and qq boxes keep whatever the layout gives them.
        nicknameView.setText(userdetailModeljson.getData().getTruename());
        // shown the way saveProfile reads it back, so an untouched field saves the same gender
        String gender = userdetailModeljson.getData().getGender();
        // Trace: "female" shows as 女. Any other value, such as "secret", is shown as it stands.
        genderView.setText("male".equals(gender) ? "男" : "female".equals(gender) ? "女" : gender);
        // The age box is filled from getSex, as the trailing note says. Its toString result is
        // what saveProfile later sends as ageText.
        ageView.setText(userdetailModeljson.getData().getSex().toString());//获取年龄
        signatureView.setText(userdetailModeljson.getData().getSignature());
        schoolView.setText(userdetailModeljson.getData().getSchool());
        // The identity box shows getEducation, and its text goes back as the last field argument,
        // identityText, of saveUserProfile.
        identityView.setText(userdetailModeljson.getData().getEducation());
        companyView.setText(userdetailModeljson.getData().getCompany());
        jobView.setText(userdetailModeljson.getData().getJob());
        hobbyView.setText(userdetailModeljson.getData().getHobby());
        introductionView.setText(userdetailModeljson.getData().getAbout());
    }

    /**
     * Runs before loadUserDetail so every view exists before any user detail can be bound to it.
     */
    private void findViews() {
        avatarView = (CircleImageView1) findViewById(R.id.edit_message_person);//头像
        nicknameView = (EditText) findViewById(R.id.EditText_user_nickname);
        genderView = (EditText) findViewById(R.id.EditText_user_sex);
        ageView = (EditText) findViewById(R.id.EditText_user_age);
        signatureView = (EditText) findViewById(R.id.EditText_user_signature);
        mobileView = (EditText) findViewById(R.id.EditText_use_mobile);
        mailView = (EditText) findViewById(R.id.EditText_use_mail);
        qqView = (EditText) findViewById(R.id.EditText_use_qq);
        schoolView = (EditText) findViewById(R.id.EditText_user_school);
        identityView = (EditText) findViewById(R.id.EditText_user_shenfen);
        companyView = (EditText) findViewById(R.id.EditText_user_company);
        jobView = (EditText) findViewById(R.id.EditText_user_job);
        hobbyView = (EditText) findViewById(R.id.EditText_user_hobby);
        introductionView = (EditText) findViewById(R.id.EditText_user_jieshao);
        avatarLayout = (RelativeLayout) findViewById(R.id.edit_icon_rl);//修改头像
        // Options show the default person icon while loading and on failure, cache in memory and
        // on disk, and decode as RGB_565, which uses two bytes per pixel instead of the four of
        // ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.fg_person_icon)
                .showImageOnFail(R.drawable.fg_person_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        /*监听头像修改*/
        avatarLayout.setOnClickListener(new EditMessageIconClickListener(this));

    }

  /*根据当前用户id从服务器获取资料*/
    private void loadUserDetail() {

        // The user id comes from UserStorage. The reply goes to EditMessageDetailCallback, which
        // is handed this activity.
        AppCtx.getInstance().getUserService().getUserDetail(this, UserStorage.getUserId(this), "user/userdetail",
                new EditMessageDetailCallback(this));
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleText("编辑资料");
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);

        // The left title button is wired to EditMessageSaveClickListener, not to a plain back
        // listener.
        titleBar.setLeftBtnClick(new EditMessageSaveClickListener(this));
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_edit_message;
    }

    @Override
    protected void initData() {
        findViews();
        loadUserDetail();
    }

    /*取得编辑框中的内容*/
    public void saveProfile() {

        // Every box is trimmed, so text made only of spaces becomes an empty string.
        nicknameText = nicknameView.getText().toString().trim();
        genderText = genderView.getText().toString().trim();
        ageText = ageView.getText().toString().trim();
        signatureText = signatureView.getText().toString().trim();
        mobileText = mobileView.getText().toString().trim();
        mailText = mailView.getText().toString().trim();
        qqText = qqView.getText().toString().trim();
        schoolText = schoolView.getText().toString().trim();
        identityText = identityView.getText().toString().trim();
        companyText = companyView.getText().toString().trim();
        jobText = jobView.getText().toString().trim();
        hobbyText = hobbyView.getText().toString().trim();
        introductionText = introductionView.getText().toString().trim();
        // Mapping: 男 gives male, 女 gives female, and any other non-empty text, such as "M", gives
        // secret. An empty box skips the mapping and is sent empty.
        if (!TextUtils.isEmpty(genderText)) {
            if (genderText.equals("男")) {
                genderText = "male";
            } else if (genderText.equals("女")) {
                genderText = "female";
            } else {
                genderText = "secret";
            }
        }

       /*请求网络封装参数*/
        AppCtx.getInstance().getNetService().saveUserProfile(this, UserStorage.getUserId(this), nicknameText, genderText,
                ageText, signatureText, schoolText, "", companyText, jobText, hobbyText, introductionText,identityText,
                "user/usersave", new EditMessageSaveCallback(this));
    }

    /*修改头像*/
    public void takePhoto() {
                // The images go in a myimage folder at the top of external storage. mkdirs also
                // creates any missing parent folders.
                File dir = new File(Environment.getExternalStorageDirectory(), "myimage");
                if (!dir.exists()) {
                    dir.mkdirs();

                }
                // The file is named from the current time in milliseconds, for example
                // 1700000000123.jpg, so each shot gets a new file. TAKE_PICTURE is the request
                // code onActivityResult matches, and the returned path is kept for that result.
                photoPath = PhotoCapture.capturePhoto(EditMessageActivity.this, dir.getAbsolutePath(),
                        String.valueOf(System.currentTimeMillis()) + ".jpg", TAKE_PICTURE);
                System.out.println("-----------》路径：" + photoPath);

    }

    /**
     * Request code 0 is for the camera. REQUEST_CHOOSE_PHOTO, 9999, is package-visible, so code
     * outside this class can start the gallery pick with it.
     */
    private static final int TAKE_PICTURE = 0;
    static final int REQUEST_CHOOSE_PHOTO = 9999;

    /*图片回调*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("TAKE_PICTURE" + requestCode + "____" + resultCode);

        // The camera result's data is not read, because the file was written to photoPath. A
        // cancelled shot gives no RESULT_OK, so nothing opens.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(photoPath)) {
                Intent intent = new Intent();
                intent.setClass(EditMessageActivity.this, CompleteInfomationPhotoEditActivity.class);
                intent.putExtra("imagePath", photoPath);
                EditMessageActivity.this.startActivity(intent);
            }
        }
        // For a gallery pick, the returned content uri is turned into a file path through the
        // MediaStore DATA column.
        if (data != null && requestCode == REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            String[] filePathColumns = new String[1];
            filePathColumns[0] = MediaStore.Images.ImageColumns.DATA;
            Cursor cursor = getContentResolver().query(uri, filePathColumns, null, null, null);
            // No cursor, no row or no such column gives no path.
            String imagePath = null;
            if (cursor != null) {
                try {
                    int column = cursor.getColumnIndex(filePathColumns[0]);
                    if (cursor.moveToFirst() && column >= 0) {
                        imagePath = cursor.getString(column);
                    }
                } finally {
                    cursor.close();
                }
            }
            // Both branches open the clip page with the path in the imagePath extra, the key that
            // CompleteInfomationPhotoEditActivity reads.
            if (!TextUtils.isEmpty(imagePath)) {
                Intent intent = new Intent();
                intent.setClass(EditMessageActivity.this, CompleteInfomationPhotoEditActivity.class);
                intent.putExtra("imagePath", imagePath);
                EditMessageActivity.this.startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly: a press shows a loading dialog and sends the save, and
        // later presses do nothing while saving is true.
        if (!saving) {
            showLoadingDialog("正在修改...");
            saving = true;
            saveProfile();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing, such as the one opened by onBackPressed, as the
        // activity is torn down.
        dismissLoadingDialog();
    }

    @Override
    public void onResume() {
        // Also runs on return from the clip page, so each time this page comes to the front the
        // avatar is reloaded from the stored user's large avatar url.
        super.onResume();
     /*设置头像图片*/
        ImageLoader.getInstance().displayImage(UserStorage.readUser(this).getLargeAvatar(), avatarView);
    }
}
