/*
 * Course-record screen with two tabs, studying and studied, each showing its own fragment in
 * ll_container. initData looks up the buttons, adds the studying fragment as the current one, and
 * then attaches the click listeners. onClick highlights the tapped tab and hands its fragment to
 * switchFragment, which hides the current fragment and then adds or shows the target. Each
 * fragment is created once and reused, so it keeps its state while hidden.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.course.fragments.CollectCourseFragment;
import com.weldarix.educoding.biz.course.fragments.StudyCourseFragment;
import com.weldarix.educoding.common.widget.TitleBar;

public class MyCourseActivity extends BaseActivity implements View.OnClickListener {

    private Button studyingButton, studiedButton;
    /**
     * Selected tab, 0 for studying and 1 for studied. onClick sets it and passes it to
     * updateTabState.
     */
    private int tabIndex = 0;
    private StudyCourseFragment studyingFragment;
    /**
     * Created on the first tap of the studied tab, then reused.
     */
    private CollectCourseFragment studiedFragment;
    /**
     * The fragment now shown. switchFragment compares the target against it to skip re-selecting
     * the same tab, and hides it before showing another.
     */
    private Fragment currentFragment;

    /**
     * Entry point from another activity. It opens this screen with the next/back pair; leaving
     * uses left_next/left_back.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyCourseActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleText("课程记录");
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setLeftBtnClick(new MyCourseBackListener(this));
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_my_course;
    }

    @Override
    protected void initData() {

        // Buttons must be looked up before setListeners attaches listeners to them.
        initViews();

        studyingFragment = new StudyCourseFragment();
        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.add(R.id.ll_container, studyingFragment);
        currentFragment = studyingFragment;
        // commitAllowingStateLoss lets this first transaction go through even if the activity
        // state was already saved.
        tx.commitAllowingStateLoss();

        setListeners();
    }

    private void setListeners() {
        studyingButton.setOnClickListener(this);
        studiedButton.setOnClickListener(this);
    }

    private void initViews() {
        studyingButton = (Button) findViewById(R.id.ac_my_course_studing);
        studiedButton = (Button) findViewById(R.id.ac_my_course_studied);
    }

    /**
     * 点击返回键回调
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ac_my_course_studing:     //点击在学课程导航
                tabIndex = 0;
                updateTabState(tabIndex);
                if (studyingFragment == null) {
                    studyingFragment = new StudyCourseFragment();
                }
                switchFragment(studyingFragment);
                break;

            case R.id.ac_my_course_studied:  //点击学过课程导航
                tabIndex = 1;
                updateTabState(tabIndex);
                // A second tap reuses the same instance, so the studied tab's fragment is never
                // rebuilt.
                if (studiedFragment == null) {
                    studiedFragment = new CollectCourseFragment();
                }
                switchFragment(studiedFragment);
                break;
        }
    }

    /**
     * 更新tab按钮状态
     *
     * @param tabIndex 当前选中的tab position
     */
    public void updateTabState(int tabIndex) {
        // Values other than 0 and 1 leave both buttons unchanged.
        if (tabIndex == 0) {          //在学课程导航高亮
            studyingButton.setTextColor(getResources().getColor(R.color.white));
            studyingButton.setBackgroundResource(R.drawable.ac_course_video_download_left_selected);
            studiedButton.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            studiedButton.setBackgroundResource(R.drawable.ac_course_video_download_right);

        } else if (tabIndex == 1) {   //学过课程导航高亮
            studyingButton.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            studyingButton.setBackgroundResource(R.drawable.ac_course_video_download_left);
            studiedButton.setTextColor(getResources().getColor(R.color.white));
            studiedButton.setBackgroundResource(R.drawable.ac_course_video_download_right_selected);
        }
    }

    /**
     * 切换fragment
     * 将当前fragment隐藏，要显示的fragment若已经添加则直接显示，否则添加之
     *
     * @param targetFragment 将要显示的fragment
     */

    public void switchFragment(Fragment targetFragment) {
        // Tapping the tab already shown commits nothing.
        if (currentFragment != targetFragment) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            // A fragment is added only once; later switches only show it, keeping its view.
            if (!targetFragment.isAdded()) { //以前未被添加
                tx.hide(currentFragment).add(R.id.ll_container, targetFragment).commit();
            } else { //添加过
                tx.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            }
            // Updated only after a real switch, so the next call hides the fragment that is
            // actually on screen.
            currentFragment = targetFragment;
        }
    }
}
