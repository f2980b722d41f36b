/*
 * Shows the login form, pre-filled from LoginPrefs, and hands its links and buttons to small
 * listener classes that share this activity's package-private fields. The login button runs
 * checkInput, which trims the two fields into username and password and saves the credentials.
 * login then sends those credentials with a LoginCallback, which opens HomeActivity on success.
 * The remember-password state is kept in rememberPassword and shown to the user only through the
 * colour of rememberPwdView.
 */
package com.weldarix.educoding.biz.login.activitys;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.common.util.LoginPrefs;
import com.weldarix.educoding.common.widget.ClearEditText;
import com.weldarix.educoding.common.widget.TitleBar;

public class LoginActivity extends BaseActivity {
	ClearEditText usernameInput;
	ClearEditText passwordInput;
	String password;
	String username;
	CheckBox rememberCheckBox;
	TextView forgetPasswordView;
	Button loginButton;
	TextView registerView;
	/**
	 * Read from LoginPrefs in bindViews and flipped by RememberPwdClickListener. It decides
	 * whether checkInput saves the real password or an empty string.
	 */
	boolean rememberPassword;
	TextView rememberPwdView;

	private void bindViews() {
		this.usernameInput = (ClearEditText) findViewById(R.id.ac_login_username);
		this.passwordInput = (ClearEditText) findViewById(R.id.ac_login_password);
		this.rememberCheckBox = (CheckBox) findViewById(R.id.remeberPassword);
		this.forgetPasswordView = (TextView) findViewById(R.id.TextView_forgetPassword);
		this.loginButton = (Button) findViewById(R.id.login);
		this.registerView = (TextView) findViewById(R.id.register);
		this.rememberPwdView = (TextView) findViewById(R.id.remeber_pwd);
		this.rememberPassword = LoginPrefs.isRemember(this);
		// person_head_bg marks remembering as on and remeber_pwd_unselected marks it as off;
		// RememberPwdClickListener uses the same two colours.
		if (this.rememberPassword)
			this.rememberPwdView.setTextColor(getResources().getColor(
					R.color.person_head_bg));
		else {
			this.rememberPwdView.setTextColor(getResources().getColor(
					R.color.remeber_pwd_unselected));
		}
		this.forgetPasswordView
				.setOnClickListener(new FindPasswordClickListener(this));
		this.registerView.setOnClickListener(new RegisterClickListener(this));
		this.rememberPwdView
				.setOnClickListener(new RememberPwdClickListener(this));
		this.loginButton.setOnClickListener(new LoginClickListener(this));

		this.usernameInput.setText(LoginPrefs.getUsername(this));
		// If remembering was off at the last successful checkInput, the saved password is an empty
		// string, so this field starts blank.
		this.passwordInput.setText(LoginPrefs.getPassword(this));
	}

	/**
	 * Returns false and shows a prompt when either trimmed field is empty. Otherwise it saves the
	 * username, plus the password only when rememberPassword is set. Saving happens before any
	 * network call, so it does not depend on the login succeeding.
	 */
	final boolean checkInput() {
		boolean isRight = true;
		this.username = this.usernameInput.getText().toString().trim();
		this.password = this.passwordInput.getText().toString().trim();
		if ((TextUtils.isEmpty(this.password))
				|| (TextUtils.isEmpty(this.username))) {
			showPrompt("用户名或密码不能为空");
			isRight = false;
		} else {
			if (this.rememberPassword)
				LoginPrefs.saveCredentials(this, this.username, this.password);
			else
				LoginPrefs.saveCredentials(this, this.username, "");
		}
		return isRight;
	}

	protected void login(String phoneNumber, String password) {
		// LoginCallback.onSuccess dismisses this loading dialog.
		showLoadingDialog("正在登录");
		AppCtx.getInstance().getUserService()
				.loginWithDevice(this, phoneNumber, password, "user/login", new LoginCallback(this));
	}

	@Override
	protected boolean shouldShowTitleBar(TitleBar titleBar) {
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.ac_login;
	}

	@Override
	protected void initData() {
		bindViews();
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.left_next, R.anim.left_back);
	}
}
