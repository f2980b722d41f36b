/*
 * Shows a user's details, either another member's or the current user's own. startDetail opens it
 * with the id in the useid extra. startDetailForPerson also puts an isPerson string and plays the
 * forward slide animation, and any non-empty isPerson changes the title to 个人资料. initData requests
 * that user's details with a PersonInfoDetailCallback holding this activity and then finds the
 * views. bindUserData fills the text views from the model and loads the large avatar through
 * ImageLoader.
 */
package com.weldarix.educoding.biz.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.CircleImageView1;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.service.model.UserdetailModeljson;

/**
 * 个人模块--->用户详情信息类
 * */

public class PersonInfoDetailActivity extends BaseActivity {
    CircleImageView1 avatarView;
    /**
     * The names do not all match the view ids: nicknameView sits in the designation slot of the
     * layout, and educationView in the university type slot.
     */
    TextView nameAgeSexView, nicknameView, pointView, mobileView, qqView, schoolView, educationView, companyView, jobView, hobbyView, aboutView;
    TextView signatureView;

    String userId;
    /**
     * Any non-empty value counts. Its content is not read beyond the emptiness test.
     */
    private String isPersonFlag;

    /*静态跳转*/
    public static void startDetail(Activity aty, String userId) {
        // No transition is overridden here, so the default activity animation plays.
        Intent intent = new Intent(aty, PersonInfoDetailActivity.class);
        intent.putExtra("useid", userId);
        aty.startActivity(intent);
    }

    /*静态跳转，当前用户的个人信息进行跳转*/
    public static void startDetailForPerson(Activity aty, String userId, String person) {
        Intent intent = new Intent(aty, PersonInfoDetailActivity.class);
        intent.putExtra("useid", userId);
        // A null or empty person leaves the 会员详情 title in place.
        intent.putExtra("isPerson", person);
        aty.startActivity(intent);
        aty.overridePendingTransition(R.anim.next, R.anim.back);
    }

    private void bindText(TextView textView, String text) {
        textView.setText(text);
    }

    /*根据服务器返回的用户数据模型给控件赋值*/
    void bindUserData(UserdetailModeljson userdetailModeljson) {
        if (userdetailModeljson != null) {
            // Sex value, gender and designation are separated by four and then three spaces,
            // giving "20    female   teacher".
            bindText(nameAgeSexView,
                    userdetailModeljson.getData().getSex() + "    " + userdetailModeljson.getData().getGender() + "   " + userdetailModeljson.getData().getDesignation());
            // The avatar url goes to ImageLoader without display options, so the loader's default
            // options apply.
            ImageLoader.getInstance().displayImage(userdetailModeljson.getData().getLargeAvatar(), avatarView);
            bindText(aboutView, userdetailModeljson.getData().getAbout());
            // The nickname is shown in the view whose id names designation. Designation itself is
            // already on the first line.
            bindText(nicknameView, userdetailModeljson.getData().getNickname());
            bindText(signatureView, userdetailModeljson.getData().getSignature());
            bindText(pointView, userdetailModeljson.getData().getPoint());
            bindText(mobileView, userdetailModeljson.getData().getMobile());
            bindText(qqView, userdetailModeljson.getData().getQq());
            bindText(schoolView, userdetailModeljson.getData().getSchool());
            bindText(educationView, userdetailModeljson.getData().getEducation());
            bindText(companyView, userdetailModeljson.getData().getCompany());
            bindText(jobView, userdetailModeljson.getData().getJob());
            bindText(hobbyView, userdetailModeljson.getData().getHobby());
        }
    }

    private void findViews() {
        avatarView = (CircleImageView1) findViewById(R.id.person_icon_default);
        nameAgeSexView = (TextView) findViewById(R.id.TextView_usename_age_sex);
        nicknameView = (TextView) findViewById(R.id.TextView_usedesignation);
        signatureView = (TextView) findViewById(R.id.TextView_usesignature);
        pointView = (TextView) findViewById(R.id.TextView_usepoint);
        mobileView = (TextView) findViewById(R.id.TextView_usemobile);
        qqView = (TextView) findViewById(R.id.TextView_useqq);
        schoolView = (TextView) findViewById(R.id.TextView_useschool);
        educationView = (TextView) findViewById(R.id.TextView_usesuniv_type);
        companyView = (TextView) findViewById(R.id.TextView_usescompany);
        jobView = (TextView) findViewById(R.id.TextView_usesjob);
        hobbyView = (TextView) findViewById(R.id.TextView_useshobby);
        aboutView = (TextView) findViewById(R.id.TextView_useabout);
    }

    private void loadUserDetail() {
        AppCtx.getInstance().getUserService().getUserDetail(this, userId, "user/userdetail", new PersonInfoDetailCallback(this));
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setLeftBtnClick(new PersonInfoBackClickListener(this));
        titleBar.setBackgroundResource(R.color.title_bg_color);
        titleBar.setTitleText("会员详情");
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_person_data_two;
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("useid");
        isPersonFlag = getIntent().getStringExtra("isPerson");
        if (!TextUtils.isEmpty(isPersonFlag)) {
            // Uses the inherited titleBar field, which must already be assigned when initData
            // runs.
            titleBar.setTitleText("个人资料");
        }
        // The request goes out before findViews finds the views, so findViews must have
        // run by the time bindUserData writes to them.
        loadUserDetail();
        findViews();
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base class's onDestroy.
        super.onDestroy();
    }
}
