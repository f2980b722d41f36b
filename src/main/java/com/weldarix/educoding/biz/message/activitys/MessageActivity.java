/*
 * An activity built on BaseActivity that hides the title bar, supplies a layout id of zero and
 * does no work in initData.
 */
package com.weldarix.educoding.biz.message.activitys;

import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.TitleBar;

/**
 * 消息类
 */


public class MessageActivity extends BaseActivity {


    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return 0;

    }

    @Override
    protected void initData() {

    }
}
