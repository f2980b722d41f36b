/*
 * Fills the course detail header once the header request returns. It acts only when the code is
 * 200 and the reply has data. It stores the title, free flag and member status on the activity and
 * shows the title. It picks the join or joined buttons from the member status, loads the large
 * picture scaled to the screen, and adds an about page to the pager. Failures are ignored.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.weldarix.educoding.biz.course.fragments.CourseAboutFragment;
import com.weldarix.educoding.common.util.ScreenUtils;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseDetailHeadModel;
import com.squareup.picasso.Picasso;

class CourseDetailHeadCallback implements ResultCallback<CourseDetailHeadModel> {

    final CourseDetailActivity activity;

    CourseDetailHeadCallback(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseDetailHeadModel courseDetailHeadModel) {
        Log.d("info", "courseDetailHeadModel==>" + courseDetailHeadModel.getCode());
        if (courseDetailHeadModel.getCode().equals(String.valueOf(200)) && courseDetailHeadModel.getData() != null) {

            String pictureUrl = courseDetailHeadModel.getData().getLargePicture();
            // courseTitle is kept on the activity because ShareClickListener reads it when the
            // share button is tapped.
            activity.courseTitle = courseDetailHeadModel.getData().getTitle();
            activity.freeFlag = courseDetailHeadModel.getData().getIsfree();
            activity.memberStatus = courseDetailHeadModel.getData().getMemberstatus();
            activity.titleView.setText(activity.courseTitle);

            //根据会员状态切换按钮显示
            if (!TextUtils.isEmpty(activity.memberStatus) && activity.memberStatus.equals("yes")) {
                // Only the exact status "yes" counts as a member. A member gets the same button
                // layout that AddCourseCallback sets after joining.
                activity.joinButton.setVisibility(View.GONE);
                activity.alreadyJoinedButton.setVisibility(View.VISIBLE);
                activity.joinedButton.setVisibility(View.VISIBLE);
            } else {
                activity.alreadyJoinedButton.setVisibility(View.GONE);
                activity.joinButton.setVisibility(View.VISIBLE);
                activity.joinedButton.setVisibility(View.GONE);
            }

            //课程图片的显示
            int widthScreen = ScreenUtils.getScreenWidth(activity);// 屏幕的宽度
            int heightScreen = ScreenUtils.getScreenHeight(activity);//屏幕的高度

            // The image is 240/640 of the screen width and 150/1080 of the screen height, using
            // integer division. For example, a 1080x1920 screen gives 1080*240/640 = 405 by
            // 1920*150/1080 = 266.
            int widthImageview = widthScreen * 240 / 640;
            int heightImageview = heightScreen * 150 / 1080;

            //按屏幕比例缩放图片
            Picasso.with(activity)
                    .load(pictureUrl)
                    .resize(widthImageview, heightImageview)
                    .into(activity.iconView);

            // The about page is appended after whatever pages the list already holds, and the
            // adapter is then told so the pager shows it. Each successful reply appends one more
            // page.
            activity.aboutFragment = new CourseAboutFragment(courseDetailHeadModel.getData().getAbout());
            activity.fragments.add(activity.aboutFragment);
            activity.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Exception e) {

    }
}
