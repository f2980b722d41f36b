/*
 * Screen that shows the ac_user_xieyi layout under a title bar titled 用户协议. start opens it with
 * the next and back animations. The title-bar back icon and the system back both close it with
 * left_next and left_back.
 */
package com.weldarix.educoding.biz.personal;

import android.app.Activity;
import android.content.Intent;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.TitleBar;

public class UserXieYiActivity extends BaseActivity {
    /**
     * Static entry point so every caller opens this screen with the same enter animation.
     */
    public static void start(Activity activity){

        activity.startActivity(new Intent(activity, UserXieYiActivity.class));

        activity.overridePendingTransition(R.anim.next,R.anim.back);

    }
    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);

        titleBar.setLeftClick(new UserXieYiBackClickListener(this));

        titleBar.setTitleText("用户协议");
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_user_xieyi;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {

        finish();
        overridePendingTransition(R.anim.left_next,R.anim.left_back);
    }
}
