/*
 * Drives the account screens end to end under Robolectric against the in-JVM CourseServer: login
 * with remember-password, registration with an SMS code and a profile form, finding and resetting
 * a password, logout and exit. Helpers type into fields, tap buttons once earlier prompts have
 * lapsed, and wait for the prompt, toast, dialog or next started activity, none of which appear
 * until the main looper runs. SMS codes are read straight from the server's private map, so a test
 * can type the real code or remove it to make the server refuse. Registered accounts and changed
 * passwords stay on the shared server for later tests in the class.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.home.activitys.HomeActivity;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.biz.personal.RegisteSuccessNextActivity;
import com.weldarix.educoding.biz.regist.activitys.FindPassword_Activity;
import com.weldarix.educoding.biz.regist.activitys.RegistActivity;
import com.weldarix.educoding.biz.regist.activitys.RetPassword_Activity;
import com.weldarix.educoding.common.util.AccountValidator;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.ConfirmDialog;
import com.weldarix.educoding.service.model.UserdetailModeljson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import coursestub.CourseServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

	/** Lets a prompt already shown go (it stays 1.5 s), then clicks. */
	static void tap(View v) {
		// Advances the looper clock by 5 s so a prompt left by an earlier step is gone; otherwise
		// prompt() could return that old text instead of the new one.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		v.performClick();
	}

	static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	/** The prompt the screen shows (BaseActivity.showPrompt). */
	static String prompt(Activity a) throws Exception {
		// Gives null while the prompt is hidden, so waitFor keeps running the looper until one
		// shows; the result is null if none shows within 10 s.
		TextView t = a.findViewById(R.id.textview_prompt_base);
		return waitFor(() -> t.isShown() ? t.getText().toString() : null);
	}

	/**
	 * setText also fires any text watchers on the field, so screens that react to typing see the
	 * change.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean toast(String text) throws Exception {
		// True once the latest toast has exactly this text, false after waitFor's 10 s; an older
		// toast with the same text also counts.
		return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())) != null;
	}

	/** The codes the stand-in keeps, by type and account (the SMS the user gets); type 0 register, 1 reset. */
	@SuppressWarnings("unchecked")
	static Map<String, String> smsCodes() throws Exception {
		// Reads the shared server's private smsCodes field by reflection; the map itself comes
		// back, not a copy, so put and remove change what the server accepts.
		Field f = CourseServer.class.getDeclaredField("smsCodes");
		f.setAccessible(true);
		// server is null when startServer kept an already-listening server, and Field.get on an
		// instance field then throws NullPointerException.
		return (Map<String, String>) f.get(server);
	}

	static String sms(String type, String account) throws Exception {
		// Keys are type, a colon, then the account; for example, sms("1", "13800000004") looks up
		// "1:13800000004". The result is null when no code was sent.
		return smsCodes().get(type + ":" + account);
	}

	static LoginActivity loginScreen() {
		// setup() runs create, start and resume and makes the window visible, so views can be
		// found and clicked.
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/**
	 * Returns the screen login starts within 10 s, or null if none; callers assert on the result.
	 */
	static HomeActivity logIn(LoginActivity login, String user, String password) throws Exception {
		type(login, R.id.ac_login_username, user);
		type(login, R.id.ac_login_password, password);
		tap(login, R.id.login);
		return next(login);
	}

	/** The register screen, opened from the login screen, once the account's code is sent (password 654321). */
	static RegistActivity codeSent(LoginActivity login, String account) throws Exception {
		tap(login, R.id.register);
		RegistActivity reg = next(login);
		type(reg, R.id.ac_register_username, account);
		type(reg, R.id.ac_register_password, "654321");
		type(reg, R.id.ac_ret_password_confirm, "654321");
		tap(reg, R.id.get_security_code_btn);
		// Fails the test right here if the code was not sent, so callers can rely on a stored
		// code.
		assertEquals("验证码已发送", prompt(reg));
		return reg;
	}

	/** The find-password screen, opened from the login screen, with the code sent to the account typed in. */
	static FindPassword_Activity codeTyped(LoginActivity login, String account) throws Exception {
		// Types the reset code (type 1) the server stored, so the next tap on Button_next passes
		// the code check.
		tap(login, R.id.TextView_forgetPassword);
		FindPassword_Activity find = next(login);
		type(find, R.id.ac_register_username, account);
		tap(find, R.id.get_security_code_btn);
		assertEquals("验证码已发送", prompt(find));
		type(find, R.id.EditText_yanzhengma, sms("1", account));
		return find;
	}

	/** The reset screen for the user id, both fields typed. */
	static RetPassword_Activity resetScreen(String uid, String password) {
		// Opens the reset screen directly with a uid extra, skipping find-password, so a test can
		// use any uid, even one the server does not know.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RetPassword_Activity.class).putExtra("uid", uid);
		RetPassword_Activity ret = Robolectric.buildActivity(RetPassword_Activity.class, intent).setup().get();
		type(ret, R.id.ac_ret_password_et, password);
		type(ret, R.id.ac_ret_password_confirm, password);
		return ret;
	}

	@Test
	public void loginPromptsOnEmptyFieldRefusesWrongPasswordAndOpensHome() throws Exception {
		LoginActivity login = loginScreen();
		// Only the account is typed, so the empty-field prompt shows.
		type(login, R.id.ac_login_username, "13800000001");
		tap(login, R.id.login);
		assertEquals("用户名或密码不能为空", prompt(login));

		// A wrong password leaves the user on the login screen with only a toast, and no activity
		// starts.
		type(login, R.id.ac_login_password, "wrong1");
		tap(login, R.id.login);
		assertTrue(toast("密码错误"));
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());

		type(login, R.id.ac_login_password, "123456");
		tap(login, R.id.login);
		assertTrue(next(login) instanceof HomeActivity);
		assertTrue(login.isFinishing());
		// On success the stored user id is 1, the id account 13800000001 has in the server's data.
		assertEquals("1", UserStorage.getUserId(login));
	}

	@Test
	public void rememberFillsBothFieldsOnTheNextStartOtherwiseOnlyTheAccount() throws Exception {
		LoginActivity login = loginScreen();
		// Ticks remember before the first login, so the next screen start fills both fields.
		tap(login, R.id.remeber_pwd);
		assertNotNull(logIn(login, "13800000001", "123456"));
		LoginActivity again = loginScreen();
		assertEquals("13800000001", text(again, R.id.ac_login_username));
		assertEquals("123456", text(again, R.id.ac_login_password));

		// Tapping the box again, now ticked from the saved state, turns remember off for the next
		// start.
		tap(again, R.id.remeber_pwd);
		assertNotNull(logIn(again, "13800000001", "123456"));
		LoginActivity third = loginScreen();
		assertEquals("13800000001", text(third, R.id.ac_login_username));
		assertEquals("", text(third, R.id.ac_login_password));
	}

	@Test
	public void registerInputChecksPrompt() throws Exception {
		LoginActivity login = loginScreen();
		tap(login, R.id.register);
		RegistActivity reg = next(login);
		// Each row breaks one rule. The last account has only 10 digits, so it is neither a mobile
		// number nor an email.
		String[][] cases = { // account, password, again, prompt
				{"", "654321", "654321", "账号不能为空"},
				{"13900000009", "12345", "12345", "密码长度至少为6"},
				{"13900000009", "654321", "654320", "2次输入的密码不一致"},
				{"1390000000", "654321", "654321", "请输入正确的手机号或者邮箱"}};
		for (String[] c : cases) {
			type(reg, R.id.ac_register_username, c[0]);
			type(reg, R.id.ac_register_password, c[1]);
			type(reg, R.id.ac_ret_password_confirm, c[2]);
			tap(reg, R.id.get_security_code_btn);
			assertEquals(c[3], prompt(reg));
		}
		// After every refusal the send button still shows, so no countdown has started.
		assertTrue(reg.findViewById(R.id.get_security_code_btn).isShown());
		// The 10-digit account got no register code, so the server never sent one for it.
		assertNull(sms("0", "1390000000"));
	}

	@Test
	public void accountIsAMobileOrAnEmail() {
		// A mobile number is exactly 11 digits here; 10 and 12 digits both fail.
		assertTrue(AccountValidator.isMobile("13900000009"));
		assertFalse(AccountValidator.isMobile("1390000000"));
		assertFalse(AccountValidator.isMobile("139000000091"));
		assertTrue(AccountValidator.isEmail("new.user@educoding.local"));
		// An address with two @ signs is refused.
		assertFalse(AccountValidator.isEmail("new.user@local@x"));
		assertFalse(AccountValidator.isMobile("") || AccountValidator.isEmail(""));
	}

	@Test
	public void registerWithTheSmsCodeThenTheProfileFormOpensHome() throws Exception {
		RegistActivity reg = codeSent(loginScreen(), "13900000009");
		// The countdown starts at 60 and hides the send button while it runs.
		assertEquals("重新发送(60)", text(reg, R.id.textview_timer));
		assertFalse(reg.findViewById(R.id.get_security_code_btn).isShown());
		// One second of looper time takes the countdown from 60 to 59.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("重新发送(59)", text(reg, R.id.textview_timer));
		String code = sms("0", "13900000009");

		// A wrong code gets a different prompt from the one the server's refusal gives below.
		type(reg, R.id.security_code, "12345x");
		tap(reg, R.id.Button_register);
		assertEquals("验证码不正确", prompt(reg));
		// The server judges the code: one it no longer holds is refused, though the app has it too.
		smsCodes().remove("0:13900000009");
		type(reg, R.id.security_code, code);
		tap(reg, R.id.Button_register);
		assertEquals("验证码错误", prompt(reg));
		assertNull(shadowOf(reg).getNextStartedActivity());
		// Puts the code back so the next attempt can succeed.
		smsCodes().put("0:13900000009", code);
		// The password registered is the one shown when the user taps register.
		type(reg, R.id.ac_register_password, "654322");
		tap(reg, R.id.Button_register);
		assertEquals("2次输入的密码不一致", prompt(reg));
		type(reg, R.id.ac_ret_password_confirm, "654322");
		tap(reg, R.id.Button_register);
		// Registration already stores the new user, so the profile form can read a non-empty uid.
		RegisteSuccessNextActivity form = next(reg);
		String uid = UserStorage.getUserId(form);
		assertFalse(uid.isEmpty());

		// The done button is found by its text because the test has no id for it.
		ArrayList<View> done = new ArrayList<View>();
		form.getWindow().getDecorView().findViewsWithText(done, "完成", View.FIND_VIEWS_WITH_TEXT);
		String[][] fields = {{"EditText_user_nickname", "新同学", "昵称不能为空"}, {"EditText_user_sex", "女", "性别不能为空"},
				{"EditText_user_age", "21", "年龄不能为空"}, {"EditText_user_signature", "天天向上", "个性签名不能为空"},
				{"EditText_user_school", "清华大学", "学校不能为空"}, {"EditText_user_shenfen", "本科", "学历不能为空"}};
		// All six fields are cleared first; only the first empty one, the nickname, is prompted.
		for (String[] f : fields) {
			type(form, form.getResources().getIdentifier(f[0], "id", form.getPackageName()), "");
		}
		tap(done.get(0));
		assertEquals("昵称不能为空", prompt(form));
		for (String[] f : fields) {
			type(form, form.getResources().getIdentifier(f[0], "id", form.getPackageName()), f[1]);
		}
		tap(done.get(0));
		assertTrue(next(form) instanceof HomeActivity);

		// Reads the profile back from the server for the new uid through the app's own user
		// service.
		UserdetailModeljson.UserDetail d = call(UserdetailModeljson.class, cb -> AppCtx.getInstance().getUserService()
				.getUserDetail(form, uid, "user/userdetail", cb)).getData();
		// The typed age comes back in sex, and the sex typed on the form comes back as female in
		// gender.
		assertEquals("新同学|female|21|天天向上|清华大学|本科", d.getTruename() + "|" + d.getGender() + "|" + d.getSex()
				+ "|" + d.getSignature() + "|" + d.getSchool() + "|" + d.getEducation());
		// The account logs in with 654322, the password on screen when register was tapped, not
		// 654321 from when the code was sent.
		assertTrue(logIn(loginScreen(), "13900000009", "654322") instanceof HomeActivity);
	}

	@Test
	public void findAndResetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
		// Uid 999 is unknown to the server: the reset is refused with a toast, and the screen
		// stays open and starts nothing.
		RetPassword_Activity refused = resetScreen("999", "abcdef");
		tap(refused, R.id.Button_makesure);
		assertTrue(toast("请先登录"));
		assertFalse(refused.isFinishing());
		assertNull(shadowOf(refused).getNextStartedActivity());

		FindPassword_Activity find = codeTyped(loginScreen(), "13800000004");
		tap(find, R.id.Button_next);
		RetPassword_Activity ret = next(find);

		// Length is checked before the match, so abc typed twice still gets the length prompt.
		String[][] cases = {{"abc", "abc", "密码长度至少为6"}, {"abcdef", "abcdeg", "确认密码与密码不一致"}};
		for (String[] c : cases) {
			type(ret, R.id.ac_ret_password_et, c[0]);
			type(ret, R.id.ac_ret_password_confirm, c[1]);
			tap(ret, R.id.Button_makesure);
			assertEquals(c[2], prompt(ret));
		}
		// Only the confirm field is retyped; the password field still holds abcdef from the last
		// case.
		type(ret, R.id.ac_ret_password_confirm, "abcdef");
		tap(ret, R.id.Button_makesure);
		// A successful reset returns to login, and the success toast shows there.
		LoginActivity again = next(ret);
		assertTrue(toast("密码修改成功"));

		type(again, R.id.ac_login_username, "13800000004");
		type(again, R.id.ac_login_password, "123456");
		tap(again, R.id.login);
		// The old password no longer works for this account.
		assertTrue(toast("密码错误"));
		assertTrue(logIn(again, "13800000004", "abcdef") instanceof HomeActivity);
	}

	/** A loading dialog that the screen closed, and the prompt it shows instead. */
	static String closedDialogPrompt(Activity a) throws Exception {
		// Waits for the latest dialog to be hidden; getLatestDialog is null when no dialog was
		// ever shown, and the wait then throws.
		assertNotNull(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
		return prompt(a);
	}

	@Test
	public void registerFindAndResetSayWhenTheNetworkFails() throws Exception {
		LoginActivity login = loginScreen();
		// All three screens are prepared while the server is reachable, so only the final taps go
		// out with no network.
		RegistActivity reg = codeSent(login, "13900000008");
		type(reg, R.id.security_code, sms("0", "13900000008"));
		FindPassword_Activity find = codeTyped(login, "13800000004");
		RetPassword_Activity ret = resetScreen("4", "abcdef");
		offline(() -> {
			tap(reg, R.id.Button_register);
			assertEquals("网络连接失败，请稍后重试", closedDialogPrompt(reg));
			tap(find, R.id.Button_next);
			assertEquals("网络连接失败，请稍后重试", closedDialogPrompt(find));
			tap(ret, R.id.Button_makesure);
			assertEquals("网络连接失败，请稍后重试", closedDialogPrompt(ret));
			// A failed reset keeps the screen open, unlike a successful one.
			assertFalse(ret.isFinishing());
			return null;
		});
	}

	static ConfirmDialog confirmDialog(String message) throws Exception {
		// Fails unless the latest dialog shows this message; the cast fails if that dialog is not
		// a ConfirmDialog.
		Dialog d = waitFor(ShadowDialog::getLatestDialog);
		assertTrue(d.isShowing());
		assertEquals(message, ((TextView) d.findViewById(R.id.tv_dialog_message)).getText().toString());
		return (ConfirmDialog) d;
	}

	@Test
	public void logoutAsksThenTellsTheServerClearsTheUserAndOpensLogin() throws Exception {
		HomeActivity home = logIn(loginScreen(), "13800000005", "123456");
		android.widget.TabHost tabs = home.findViewById(android.R.id.tabhost);
		// The logout button is on tab 2, and its view exists only once that tab is shown, hence
		// the wait below.
		tabs.setCurrentTab(2);
		View out = waitFor(() -> home.findViewById(R.id.login_out));

		tap(out);
		ConfirmDialog ask = confirmDialog("您确定要退出登录吗？");
		// Cancel closes the dialog and keeps the stored user, id 5.
		ask.findViewById(R.id.tv_cancel).performClick();
		assertFalse(ask.isShowing());
		assertEquals("5", UserStorage.getUserId(home));

		tap(out);
		confirmDialog("您确定要退出登录吗？").findViewById(R.id.tv_submit).performClick();
		assertTrue(next(home) instanceof LoginActivity);
		assertTrue(toast("退出成功"));
		// Logout leaves the stored user id as an empty string.
		assertEquals("", UserStorage.getUserId(home));
		assertTrue(home.isFinishing());
	}

	@Test
	public void exitAsksThenFinishesEveryOpenScreen() throws Exception {
		LoginActivity login = loginScreen();
		// Home is built directly while login is still open, to check that exit also finishes
		// screens home did not start.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		try {
			home.onBackPressed();
			ConfirmDialog ask = confirmDialog("您确定要退出吗？");
			ask.findViewById(R.id.tv_cancel).performClick();
			assertFalse(ask.isShowing());
			assertFalse(home.isFinishing());
			// ShadowProcess records a kill instead of ending the JVM, so the test can assert on
			// it.
			assertFalse(ShadowProcess.wasKilled(Process.myPid()));

			home.onBackPressed();
			confirmDialog("您确定要退出吗？").findViewById(R.id.tv_submit).performClick();
			assertTrue(home.isFinishing());
			assertTrue(login.isFinishing());
			assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		} finally {
			// The exit ended the app's process, but Robolectric only records that and this test JVM goes on:
			// the next tests in it share the app's one request queue, which the exit stopped.
			AppCtx.getInstance().getRequestQueue().start();
		}
	}
}
