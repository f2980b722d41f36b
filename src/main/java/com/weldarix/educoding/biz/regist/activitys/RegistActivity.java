/*
 * Registration screen. The user enters an account, a password and its confirmation, requests a
 * code, types it and submits to create the account. The package's listener and callback classes
 * read and write these package-private fields. A Handler with a single RegistCountdownTask drives
 * the 60-second resend timer. The listeners copy input values into the fields when a button is
 * clicked, so the fields are not kept in step with the inputs.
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

public class RegistActivity extends BaseActivity {

    ClearEditText accountInput;
    ClearEditText passwordInput;
    EditText securityCodeInput;
    Button sendCodeButton;
    TextView timerText;
    Button registerButton;
    ClearEditText confirmInput;

    /**
     * Set only by RegistSendCodeListener. RegistSubmitListener does not re-read it, so
     * registration uses the account stored when a code was last requested.
     */
    String account;
    String password;
    String confirmPassword;
    /**
     * Filled by RegistSmsCallback and compared by RegistSubmitListener before register is called.
     */
    String expectedCode;
    String enteredCode;

    /**
     * The countdown task lowers it, and the send listener resets it to 60. It returns to 60 when
     * the count reaches zero.
     */
    int countdownSeconds = 60;
    Handler handler = new Handler();
    /**
     * A single instance, so stopCountdown can cancel the pending tick with removeCallbacks.
     */
    Runnable countdownRunnable = new RegistCountdownTask(this);

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegistActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_regist;
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleTextColor(getResources().getColor(R.color.dan_black));
        titleBar.setBackgroundResource(R.drawable.ac_login_bg);
        titleBar.setLeftTextTitle(getResources().getString(R.string.cancel));
        titleBar.setLeftBtnClick(new RegistBackListener(this));
        return true;
    }

    @Override
    protected void initData() {
        bindViews();
    }

    private void bindViews() {
        accountInput = (ClearEditText) findViewById(R.id.ac_register_username);
        passwordInput = (ClearEditText) findViewById(R.id.ac_register_password);
        securityCodeInput = (EditText) findViewById(R.id.security_code);
        sendCodeButton = (Button) findViewById(R.id.get_security_code_btn);
        timerText = (TextView) findViewById(R.id.textview_timer);
        registerButton = (Button) findViewById(R.id.Button_register);
        confirmInput = (ClearEditText) findViewById(R.id.ac_ret_password_confirm);

        registerButton.setOnClickListener(new RegistSubmitListener(this));
        sendCodeButton.setOnClickListener(new RegistSendCodeListener(this));
    }

    /**
     * phone can also be an email, because RegistSendCodeListener accepts either.
     */
    protected void sendSmsCode(String phone) {
        AppCtx.getInstance().getUserService().sendRegisterCode(this, phone, "comm/sms", new RegistSmsCallback(this));
    }

    /**
     * Both branches of RegistCallback close the dialog opened here.
     */
    protected void register(String phone, String password, String code) {
        showLoadingDialog("正在注册");
        AppCtx.getInstance().getUserService().registerAccount(this, phone, password, code, "user/reg", new RegistCallback(this));
    }

    public void startCountdown() {
        scheduleCountdownTick();
    }

    /**
     * The first tick lands one second later, so the "60" label set by the send listener stays up
     * for a full second.
     */
    public void scheduleCountdownTick() {
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void stopCountdown() {
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending tick, so the task never touches the views of a destroyed activity.
        stopCountdown();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
