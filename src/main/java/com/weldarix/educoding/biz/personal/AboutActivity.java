/*
 * Shows the app name and version number on an about screen under a coloured title bar with a back
 * button. start opens it with the forward slide animations, and onBackPressed finishes it with the
 * left-hand animations so it slides back out.
 */
package com.weldarix.educoding.biz.personal;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.TitleBar;

/**
 * 个人模块--->关于类
 * */

public class AboutActivity extends BaseActivity {

    private TextView versionText;

    /**
     * overridePendingTransition must follow startActivity on the calling activity so that it
     * applies to this transition.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setTitleText("关于");
        titleBar.setLeftBtnClick(new AboutBackClickListener(this));
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_about;
    }

    @Override
    protected void initData() {
        versionText = (TextView) findViewById(R.id.tv);
        String versionName = AppCtx.getVersionName(this);
        // Text is the app_name string, two spaces, a V and the version name; a version name of 1.2
        // shows as the app name plus "  V1.2".
        versionText.setText(getResources().getString(R.string.app_name) + "  V" + versionName);
    }
    @Override
    public void onBackPressed() {
        AboutActivity.this.finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
