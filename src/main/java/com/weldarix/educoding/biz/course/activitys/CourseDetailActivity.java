/*
 * Shows one course's detail screen. initData calls initViews, which reads the course id from the
 * launching intent, binds the views and puts a single lesson-list page in the ViewPager. It then
 * calls requestCourseDetail, which sends that id with the stored user id to the course service;
 * CourseDetailHeadCallback handles the reply. Clicks, paging, title-bar back and share results go
 * to small listener classes that each receive this activity. showShareDialog builds the one-key
 * share sheet around StoragePaths.sharePageUrl.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.course.adapter.CoursePagerAdapter;
import com.weldarix.educoding.biz.course.fragments.LessonListFragment;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.config.StoragePaths;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity{
    TextView joinButton;
    TextView joinedButton;
    TextView alreadyJoinedButton;
    ImageView iconView;
    TextView titleView;
    List<Fragment> fragments;
    ViewPager viewPager;
    TextView courseTab, introTab;
    String courseId;//课程id
    com.weldarix.educoding.biz.course.fragments.CourseAboutFragment aboutFragment;

    boolean joined = false;
    int selectedTab = 1;
    String memberStatus;
    String freeFlag;
    String courseTitle;
    Handler handler = new ShareHandler(this);

    /**
     * Puts the id under the "course_id" extra, which initViews reads back. The slide transition is
     * applied to the calling activity.
     */
    public static void launch(Activity from, String courseid) {
        Intent i = new Intent(from, CourseDetailActivity.class);
        i.putExtra("course_id", courseid);
        from.startActivity(i);
        from.overridePendingTransition(R.anim.next, R.anim.back);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_course_detail;
    }

    /**
     * Sets the back icon, title and colour, routes the left button to CourseDetailBackListener and
     * returns true.
     */
    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setTitleText("课程详情");
        titleBar.setBackgroundResource(R.color.title_bg_color);
        titleBar.setLeftBtnClick(new CourseDetailBackListener(this));
        return true;
    }


    @Override
    protected void initData() {

        // Order matters: initViews sets courseId, so calling requestCourseDetail first would send
        // a null id.
        initViews();
        requestCourseDetail();
    }

    /**
     * 请求课程详情
     */
    private void requestCourseDetail() {
        System.out.println("------------->" + courseId + ",UserUtils.getUserId(Course" +
                "DetailActivity.this)" + UserStorage.getUserId(CourseDetailActivity.this));
        // Sends the course id, the stored user id and the "course/cdetail" path;
        // CourseDetailHeadCallback receives the result with this activity.
        AppCtx.getInstance().getCourseService().getCourseDetailHead(this, courseId,
                UserStorage.getUserId(CourseDetailActivity.this), "course/cdetail",
                new CourseDetailHeadCallback(this));
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        // Null when the activity was started without the extra, for example not through launch.
        courseId = getIntent().getStringExtra("course_id");

        joinButton = (TextView) findViewById(R.id.TextView_join_huiyuan);
        joinedButton = (TextView) findViewById(R.id.TextView_joined_huiyuan);
        iconView = (ImageView) findViewById(R.id.ImageView_icon);
        titleView = (TextView) findViewById(R.id.title_detail);
        alreadyJoinedButton = (TextView) findViewById(R.id.TextView_yijing_huiyuan);
        viewPager = (ViewPager) findViewById(R.id.vp);

        // The join button goes to ShareClickListener and the joined button to
        // CourseVipClickListener; alreadyJoinedButton gets no listener here.
        joinButton.setOnClickListener(new ShareClickListener(this));
        joinedButton.setOnClickListener(new CourseVipClickListener(this));

        // Only one fragment is added, so the pager has a single page and getCurrentItem is always
        // 0.
        fragments = new ArrayList<Fragment>();
        fragments.add(new LessonListFragment(courseId));
        courseTab = (TextView) findViewById(R.id.TextView_coursefragment);
        introTab = (TextView) findViewById(R.id.TextView_courseadoutfragment);
        courseTab.setOnClickListener(new ShowFirstTabListener(this));
        introTab.setOnClickListener(new ShowSecondTabListener(this));
        // The adapter keeps this same list, so changing fragments later changes the pager's pages.
        CoursePagerAdapter pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new CoursePageChangeListener(this));
        viewPager.setCurrentItem(0);
    }

    /**
     * 分享
     */
    @Override
    public void showShareDialog(String title) {
        // The SDK is initialised on every call, just before the share sheet is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setImageUrl("http://www.eduapp.example:82/logo.png");
        oks.setTitle(getString(R.string.app_name));
// titleUrl是标题的网络链接
        oks.setTitleUrl(StoragePaths.sharePageUrl);
// text是分享文本
        oks.setText("示例公司-示例课堂-iOS、Android、Cocos2d-x高端精品移动开发课程一网打尽!" +
                StoragePaths.sharePageUrl);
// url是分享链接
        oks.setUrl(StoragePaths.sharePageUrl);
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl(StoragePaths.sharePageUrl);

// 启动分享GUI
        oks.setCallback(new ShareActionListener(this));
        // Results of the share action are delivered to ShareActionListener.
        oks.show(this);
    }


    /**
     * Finishes directly and plays the left-slide animation, which mirrors the transition used by
     * launch.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }


}
