/*
 * Shows a member's details in read-only form. initData takes the user id from the useid extra,
 * asks the user service for that user's details with a PersonDataDetailCallback that holds this
 * activity, and then finds the text views. bindUserData copies the model's fields into those views
 * through bindText. The first line joins nickname, the sex value and gender with no separator.
 */
package com.weldarix.educoding.biz.personal;

import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.CircleImageView;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.service.model.UserdetailModeljson;

/**
 * 个人模块--->个人资料类
 * */

public class PersonDataActivity extends BaseActivity {

    CircleImageView avatarView;
    TextView   nameAgeSexView,designationView,  pointView,mobileView,qqView,schoolView,univTypeView,companyView
            ,jobView,hobbyView,aboutView,signatureView;

    /**
     * Read from the useid extra. It is null when the extra is absent and is passed to the request
     * as it is.
     */
    String userId;

    /**
     * Every field is written through this one method, so a change to how the values are shown
     * applies to all of them.
     */
    private void bindText(TextView textView, String text) {
        textView.setText(text);
    }




    /*根据服务器返回的用户数据模型给控件赋值*/
    void bindUserData(UserdetailModeljson userdetailModeljson) {
        // A null model leaves every view as it was. A non-null model must also return non-null
        // data from getData.
        if (userdetailModeljson != null) {

            // Joined with no separator: nickname user1, sex value 20 and gender female give
            // "user120female".
            bindText(nameAgeSexView,
                    userdetailModeljson.getData().getNickname()+userdetailModeljson.getData().getSex()+userdetailModeljson.getData().getGender());
            bindText(aboutView, userdetailModeljson.getData().getAbout());
            bindText(designationView, userdetailModeljson.getData().getDesignation());
            bindText(signatureView, userdetailModeljson.getData().getSignature());
            bindText(pointView, userdetailModeljson.getData().getPoint());
            bindText(mobileView, userdetailModeljson.getData().getMobile());
            bindText(qqView, userdetailModeljson.getData().getQq());
            bindText(schoolView, userdetailModeljson.getData().getSchool());
            bindText(univTypeView, userdetailModeljson.getData().getUniv_type());
            bindText(companyView, userdetailModeljson.getData().getCompany());
            bindText(jobView, userdetailModeljson.getData().getJob());
            bindText(hobbyView, userdetailModeljson.getData().getHobby());
        }
    }

    private void findViews() {
        // Each id must exist in ac_person_data. A missing id leaves its field null, and the
        // matching bindText call then throws.
        avatarView = (CircleImageView) findViewById(R.id.person_icon);
        nameAgeSexView = (TextView) findViewById(R.id.TextView_usename_age_sex);
        designationView=(TextView)findViewById(R.id.TextView_usedesignation);
        signatureView = (TextView) findViewById(R.id.TextView_usesignature);
        pointView=(TextView)findViewById(R.id.TextView_usepoint);
        mobileView=(TextView)findViewById(R.id.TextView_usemobile);
        qqView=(TextView)findViewById(R.id.TextView_useqq);
        schoolView=(TextView)findViewById(R.id.TextView_useschool);
        univTypeView=(TextView)findViewById(R.id.TextView_usesuniv_type);
        companyView=(TextView)findViewById(R.id.TextView_usescompany);
        jobView=(TextView)findViewById(R.id.TextView_usesjob);
        hobbyView=(TextView)findViewById(R.id.TextView_useshobby);
        aboutView=(TextView)findViewById(R.id.TextView_useabout);



    }

    private void loadUserDetail() {

        // The action string names the user detail endpoint, and the reply goes to
        // PersonDataDetailCallback with this activity.
        AppCtx.getInstance().getUserService().getUserDetail(this, userId, "user/userdetail", new PersonDataDetailCallback(this));

    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.ac_back);
        titleBar.setLeftBtnClick(new PersonDataBackClickListener(this));
        titleBar.setBackgroundResource(R.color.title_bg_color);
        titleBar.setTitleText("会员详情");

        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_person_data;
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("useid");
        // The request goes out before findViews finds the views, so findViews must have
        // run by the time bindUserData writes to them.
        loadUserDetail();
        findViews();
    }
}
