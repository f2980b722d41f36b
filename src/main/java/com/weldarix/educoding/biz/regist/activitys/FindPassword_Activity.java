/*
 * Screen for recovering a password. The user enters a phone number or email, requests a code and
 * types it; a matching code is checked by the server before RetPassword_Activity opens. The
 * package's listener and callback classes read and write these package-private fields directly, so
 * the views, account, codes and countdown state all live here. One Handler with one reusable
 * Runnable drives the countdown, and onActivityResult closes this screen once the reset screen
 * returns.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.ClearEditText;
import com.weldarix.educoding.common.widget.TitleBar;

public class FindPassword_Activity extends BaseActivity {

    ClearEditText usernameInput;
    Button sendCodeButton;
    TextView timerText;
    EditText securityCodeInput;
    Button nextButton;

    /**
     * Set when a code is sent, and reused by FindPasswordNextListener for verification.
     */
    String account;
    /**
     * Filled by FindPasswordSmsCallback. It is null until a code request succeeds.
     */
    String expectedCode;
    String enteredCode;

    /**
     * Seconds left before the send button reappears. The countdown task lowers it, and it goes
     * back to 60 when a send starts or the count reaches zero.
     */
    int countdownSeconds = 60;
    /**
     * Created while the activity is built, so posted ticks run on that thread and can update
     * views.
     */
    Handler handler = new Handler();
    /**
     * A single instance, so removeCallbacks in stopCountdown can find and cancel the pending tick.
     */
    Runnable countdownRunnable = new FindPasswordCountdownTask(this);

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FindPassword_Activity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    /**
     * Request code 1000 is matched in onActivityResult below, which finishes this screen when the
     * reset screen returns.
     */
    public static void startRetPassword(Activity activity, String userId) {
        Intent intent = new Intent(activity, RetPassword_Activity.class);
        // The "uid" key must match the key RetPassword_Activity reads in initData.
        intent.putExtra("uid", userId);
        activity.startActivityForResult(intent, 1000);
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_findpassword;
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleText("找回密码");
        titleBar.setTitleTextColor(getResources().getColor(R.color.white));
        titleBar.setBackgroundResource(R.drawable.ac_login_bg);
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setLeftBtnClick(new FindPasswordBackListener(this));
        return true;
    }

    @Override
    protected void initData() {
        bindViews();
    }

    private void bindViews() {
        usernameInput = (ClearEditText) findViewById(R.id.ac_register_username);
        sendCodeButton = (Button) findViewById(R.id.get_security_code_btn);
        timerText = (TextView) findViewById(R.id.textview_timer);
        securityCodeInput = (EditText) findViewById(R.id.EditText_yanzhengma);
        sendCodeButton.setOnClickListener(new FindPasswordSendCodeListener(this));
        nextButton = (Button) findViewById(R.id.Button_next);
        nextButton.setOnClickListener(new FindPasswordNextListener(this));
    }

    /**
     * phone can also hold an email, because the send listener accepts either.
     */
    protected void sendSmsCode(String phone) {
        AppCtx.getInstance().getUserService().sendResetCode(this, phone, "comm/sms", new FindPasswordSmsCallback(this));
    }

    protected void findPassword(String phone, String code) {
        showLoadingDialog("正在验证");
        // Both branches of FindPasswordVerifyCallback close the dialog opened here.
        AppCtx.getInstance().getUserService().verifyUser(this, phone, code, "user/findpwd", new FindPasswordVerifyCallback(this));
    }

    /**
     * Posts only the first tick, one second from now; FindPasswordCountdownTask reposts itself
     * after that.
     */
    public void startCountdown() {
        scheduleCountdownTick();
    }

    public void scheduleCountdownTick() {
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick, so the task never updates views of a destroyed activity.
        stopCountdown();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whatever the result code is, so leaving the reset screen by cancel also closes
        // this screen.
        if (requestCode == 1000) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
