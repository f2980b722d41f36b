/*
 * Turns touches on the video of CourseVideoActivity into control actions. A press toggles the
 * bottom bar. A vertical drag that starts near the top of the left or right fifth of the display
 * changes brightness or volume.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CourseVideoActivity activity;

    VideoGestureListener(CourseVideoActivity courseVideoActivity) {
        activity = courseVideoActivity;
    }

    // 按下时是否显示播放进度
    @Override
    public boolean onDown(MotionEvent e) {
        // Each tap toggles the bottom bar. bottomBarShown tracks whether it is currently shown.
        if (!activity.bottomBarShown) {
            // GestureDetector calls onDown at the start of every gesture, so the start of a drag
            // also flips the bar.
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.bottomBarShown = true;
        } else {
            activity.bottomLayout.setVisibility(View.GONE);
            activity.bottomBarShown = false;
        }
        return true;// true 表示已经处理了onDown事件，不需要走默认的onDown
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float downX = e1.getX(), downY = e1.getY();
        int y = (int) e2.getRawY();
        Display disp = activity.getWindowManager().getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();
        // Both branches ignore drags that start lower than 250 dp, where downY minus topZone is
        // above 0.
        float topZone = activity.dipToPx(250);
        System.out.println("----->,mOldY-dpF" + (downY - topZone) + ",mOldY" + downY + windowHeight + ",y" + y + ",(mOldY - y) / windowHeight" + ((downY - y) / windowHeight) + ",(mOldY - y)" + (downY - y));
        // Example on a 1080 x 1920 display: a downX above 864 selects volume and one below 216
        // selects brightness. The value passed is (downY - y) / 1920, so moving up 192 px gives
        // 0.1 and moving down gives a negative value. downY is e1's Y relative to the view, while
        // y is e2's raw screen Y.
        if (downX > windowWidth * 4.0 / 5.0 && (downY- topZone) <= 0) {// 右边滑动
            activity.changeVolume((downY - y) / windowHeight);
        } else if (downX < windowWidth / 5.0 && (downY- topZone) <= 0) {// 左边滑动
            activity.changeBrightness((downY - y) / windowHeight);
        }
        return true;
    }
}
