/*
 * Collects a feedback opinion and a contact detail and sends them to the feedback service. The
 * title bar's confirm button is wired to FeedBackSubmitClickListener, and checkAndSubmit checks
 * both boxes before submitFeedback passes them on with a FeedBackSubmitCallback that keeps the
 * opinion. initViews posts a ScrollToBottomRunnable for the scroll view 100 ms after the views are
 * found.
 */
package com.weldarix.educoding.biz.personal;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ScrollView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.TitleBar;

/**
 * 个人模块--->用户反馈类
 * */

public class FeedBackActivity extends BaseActivity {

    private EditText contactView;
    EditText opinionView;
    private String opinion;
    String contact;
    /**
     * Made while the activity is built, so it is bound to that thread's looper and the delayed
     * runnable runs there.
     */
    private Handler handler = new Handler();

    private void submitFeedback(String opinion, String contact) {//服务器提交数据
        AppCtx.getInstance().getFeedbackService().sendFeedback(this, opinion, contact,
                new FeedBackSubmitCallback(this, opinion));
    }

    /*提示吐出，网络提交*/
    final void checkAndSubmit() {
        opinion = opinionView.getText().toString().trim();
        contact = contactView.getText().toString().trim();
        // Emptiness is tested on the raw text, but the length rule uses the trimmed opinion. An
        // opinion of only spaces passes this check and is then refused because 0 is less than 15.
        if (TextUtils.isEmpty(opinionView.getText().toString())) {
            showPrompt("意见不可以为空");
        } else if (TextUtils.isEmpty(contactView.getText().toString())) {
            showPrompt("联系方式不能为空");
        } else if (opinion.length() < 15) {
            showPrompt("意见最小长度为15");
        } else {
            submitFeedback(opinion, contact);//网络提交
        }
    }

    private void initViews() {
        opinionView = (EditText) findViewById(R.id.questionanswer_edittext);
        contactView = (EditText) findViewById(R.id.feedbackactivity_em_et);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll);
        handler.postDelayed(new ScrollToBottomRunnable(this, scrollView), 100);
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setTitleText("用户反馈");
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setLeftClick(new FeedBackBackClickListener(this));
        titleBar.setRightText("确定");
        titleBar.setRightClick(new FeedBackSubmitClickListener(this));
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_feed_back;
    }

    @Override
    protected void initData() {
        initViews();
    }
    @Override
    public void onBackPressed() {
        FeedBackActivity.this.finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
