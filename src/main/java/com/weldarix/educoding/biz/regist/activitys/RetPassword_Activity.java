/*
 * Screen for entering a new password after the account has been verified. The uid arrives in the
 * "uid" extra from FindPassword_Activity.startRetPassword. RetPasswordSubmitListener calls
 * readInputs, checks the values and then calls resetPassword, and RetPasswordCallback handles the
 * server's reply. The fields are package-private so those helper classes can reach them.
 */
package com.weldarix.educoding.biz.regist.activitys;

import android.widget.Button;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.widget.ClearEditText;
import com.weldarix.educoding.common.widget.TitleBar;

public class RetPassword_Activity extends BaseActivity {

    ClearEditText passwordInput;
    ClearEditText confirmInput;
    Button submitButton;

    /**
     * Null if the screen was started without the extra. It is passed to the server unchanged.
     */
    String uid;
    String newPassword;
    String confirmPassword;

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_ret_password;
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setTitleText("重置密码");
        titleBar.setTitleTextColor(getResources().getColor(R.color.dan_black));
        titleBar.setBackgroundResource(R.drawable.ac_login_bg);
        titleBar.setLeftTextTitle(getResources().getString(R.string.cancel));
        titleBar.setLeftBtnClick(new RetPasswordBackListener(this));
        return true;
    }

    @Override
    protected void initData() {
        uid = getIntent().getStringExtra("uid");
        initViews();
    }

    private void initViews() {
        passwordInput = (ClearEditText) findViewById(R.id.ac_ret_password_et);
        confirmInput = (ClearEditText) findViewById(R.id.ac_ret_password_confirm);
        submitButton = (Button) findViewById(R.id.Button_makesure);
        submitButton.setOnClickListener(new RetPasswordSubmitListener(this));
    }

    protected void resetPassword(String uid, String password, String confirmPassword) {
        // Both branches of RetPasswordCallback close the dialog opened here.
        showLoadingDialog("正在修改");
        AppCtx.getInstance().getUserService().changePassword(this, uid, password, confirmPassword,
                "user/reset", new RetPasswordCallback(this));
    }

    protected void readInputs() {
        // Trimmed, so leading or trailing spaces never count toward the 6-character minimum.
        newPassword = passwordInput.getText().toString().trim();
        confirmPassword = confirmInput.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        // Finishing without a result still reaches FindPassword_Activity's onActivityResult with
        // request code 1000, so that screen closes too.
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
