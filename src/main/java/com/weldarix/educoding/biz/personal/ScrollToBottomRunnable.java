/*
 * Runnable that scrolls the ScrollView it holds to the bottom with fullScroll(FOCUS_DOWN).
 */
package com.weldarix.educoding.biz.personal;

import android.view.View;
import android.widget.ScrollView;

class ScrollToBottomRunnable implements Runnable {

    final FeedBackActivity activity;
    final ScrollView scrollView;

    ScrollToBottomRunnable(FeedBackActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
