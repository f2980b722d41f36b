/*
 * Each test logs in as a given user through the real login screen, switches the home screen to its
 * personal tab, and drives one job reached from that tab. Before the UI steps, some tests seed
 * server data through the app's own CourseService or UserService calls. Afterwards they check the
 * outcome both on screen and by asking the server again. The fields home, homeScreen and personal
 * are filled by logIn and shared by the helpers, so logIn must run first in every test. The
 * helpers find started screens, visible views and visible texts in view trees. Gallery is a
 * content provider that answers the path of a picked image.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;
import com.weldarix.educoding.biz.course.activitys.CourseDownloadActivity;
import com.weldarix.educoding.biz.course.activitys.MyCourseActivity;
import com.weldarix.educoding.biz.home.activitys.HomeActivity;
import com.weldarix.educoding.biz.home.personal.PersonalFragment;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.biz.message.activitys.MessageActivity;
import com.weldarix.educoding.biz.personal.AboutActivity;
import com.weldarix.educoding.biz.personal.CompleteInfomationPhotoEditActivity;
import com.weldarix.educoding.biz.personal.EditMessageActivity;
import com.weldarix.educoding.biz.personal.FeedBackActivity;
import com.weldarix.educoding.biz.personal.PersonDataActivity;
import com.weldarix.educoding.biz.personal.PersonInfoDetailActivity;
import com.weldarix.educoding.biz.personal.RegisteSuccessNextActivity;
import com.weldarix.educoding.biz.personal.UserXieYiActivity;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.ConfirmDialog;
import com.weldarix.educoding.service.CourseService;
import com.weldarix.educoding.service.model.AddCourseModule;
import com.weldarix.educoding.service.model.EditMessageModel;
import com.weldarix.educoding.service.model.CollectCourseModule;
import com.weldarix.educoding.service.model.MyCollectModel;
import com.weldarix.educoding.service.model.UserdetailModeljson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal tab's jobs, each from the logged-in home screen against the stand-in server. */
public class PersonalJobsTest extends AppTest {
	/**
	 * Set by logIn. open uses it as the screen that starts the next activity.
	 */
	HomeActivity home;
	/**
	 * Kept so tests can drive the home screen's lifecycle, for example pause and resume to make
	 * the personal tab reload.
	 */
	ActivityController<HomeActivity> homeScreen;
	/**
	 * Looked up by fragment tag after switching tabs. Every row that open taps is searched for in
	 * its view.
	 */
	PersonalFragment personal;

	/** Logs in on the login screen and opens the personal tab. */
	void logIn(String user) throws Exception {
		// Every test user shares the password typed below. A wrong one would leave no started
		// activity for started to find.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.ac_login_username)).setText(user);
		((TextView) login.findViewById(R.id.ac_login_password)).setText("123456");
		login.findViewById(R.id.login).performClick();
		// The login click starts the home screen. started takes that intent and builds the
		// activity from it.
		homeScreen = started(login);
		home = homeScreen.get();
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		personal = waitFor(() -> (PersonalFragment) home.getSupportFragmentManager().findFragmentByTag("FragmentPersonal"));
	}

	/** The screen the activity started, built and shown. */
	@SuppressWarnings("unchecked")
	static <A extends Activity> ActivityController<A> started(Activity from) throws Exception {
		// getNextStartedActivity removes the intent from the shadow's queue. Each call therefore
		// returns the next screen started, and the intent cannot be picked up twice.
		Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
		// The class comes from the intent's component. The unchecked cast means a caller that
		// expects the wrong type fails only when it uses the result.
		Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
		// setup takes the new activity through create, start and resume, so its views are ready
		// for lookups.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	/** Taps a row of the personal tab and returns the screen it opens. */
	<A extends Activity> A open(int row) throws Exception {
		// row is a view id inside the personal fragment's layout. home is the activity that sees
		// the start, because the fragment lives in it.
		personal.getView().findViewById(row).performClick();
		return next(home);
	}

	static CourseService courses() {
		return AppCtx.getInstance().getCourseService();
	}

	/** The shown views with the id under root. */
	static List<View> shown(View root, int id) {
		// Depth-first, root included, results in layout order. isShown is true only when the view
		// and every ancestor are visible and attached, so rows in a hidden tab or hidden edit-mode
		// checkboxes are not counted.
		List<View> out = new ArrayList<>();
		if (root.isShown() && root.getId() == id) {
			out.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return out;
	}

	/**
	 * Returns the first shown TextView, depth first, whose text equals text exactly. It returns
	 * null when there is none, which lets waitFor keep polling.
	 */
	static TextView shownText(View root, String text) {
		if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
			return (TextView) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView t = shownText(((ViewGroup) root).getChildAt(i), text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The nearest clickable ancestor: the list row that holds v. */
	static View row(View v) {
		// Climbs parents until a view has a click listener. At least one ancestor must have one,
		// because this never stops at the root.
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		return v;
	}

	/**
	 * part is a child index of the title bar's ViewGroup. The tests use 0 for the left item (back
	 * or save-and-leave) and 2 for the right-hand action (submit or upload).
	 */
	static TextView titleBarPart(Activity a, int titleBarId, int part) {
		return (TextView) ((ViewGroup) a.findViewById(titleBarId)).getChildAt(part);
	}

	@Test
	public void myCoursesShowStudiedCoursesWithProgressAndOpenTheirDetail() throws Exception {
		logIn("13800000001");
		String uid = UserStorage.getUserId(home);
		// The user joins course 4 and finishes one of its four lessons.
		call(AddCourseModule.class, cb -> courses().addCourse(home, "4", uid, "1", "course/addcourse", cb));
		// Marking one lesson of course 4 as finished, out of its four lessons, is what gives the
		// 25% asserted below (1 of 4).
		call(EditMessageModel.class, cb -> courses().updateStudyProgress(home, uid, "4", "13", "581", "finished", "lesson/playstatus", cb));

		MyCourseActivity my = open(R.id.person_mine_kecheng);
		View list = my.findViewById(R.id.studingcourse_listView);
		// The tab of the list shown keeps that list.
		my.findViewById(R.id.ac_my_course_studing).performClick();
		ShadowLooper.idleMainLooper();
		// Exactly one shown list with this id inside the container means the other tab's list is
		// not shown at the same time.
		assertEquals(1, shown(my.findViewById(R.id.ll_container), R.id.studingcourse_listView).size());
		assertTrue(list.isShown());
		// Returns null while no percent label is shown, so waitFor keeps polling until the
		// server's rows are drawn.
		List<View> percents = waitFor(() -> {
			List<View> p = shown(list, R.id.tv_value);
			return p.isEmpty() ? null : p;
		});
		assertNotNull(percents);
		assertEquals("25%", ((TextView) percents.get(0)).getText().toString());
		// The percent label has no click listener of its own. row climbs to the list row, whose
		// click opens the course detail.
		row(percents.get(0)).performClick();
		CourseDetailActivity detail = next(my);
		assertEquals("4", detail.getIntent().getStringExtra("course_id"));
		assertNotNull(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Android多媒体")));
		// Opening the detail also finishes the my-courses screen.
		assertTrue(my.isFinishing());
	}

	@Test
	public void collectsListCountEditSelectAllDeleteAndCancel() throws Exception {
		logIn("student@educoding.local");
		String uid = UserStorage.getUserId(home);
		// Three collects are added, so the collect tab should show a count of 3课时 and three rows.
		for (String[] lesson : new String[][] {{"1", "1"}, {"5", "2"}, {"25", "7"}}) {
			call(CollectCourseModule.class, cb -> courses().collectCourse(home, uid, lesson[0], lesson[1], "lesson/collectadd", cb));
		}
		MyCourseActivity my = open(R.id.person_mine_kecheng);
		my.findViewById(R.id.ac_my_course_studied).performClick();
		ListView list = waitFor(() -> my.findViewById(R.id.collect_course_listView));
		TextView count = my.findViewById(R.id.ac_course_collect_keshi);
		assertNotNull(waitFor(() -> "3课时".equals(count.getText().toString()) && shown(list, R.id.video_download_kecheng_file).size() == 3));
		// Outside edit mode the row checkboxes are not shown.
		assertTrue(shown(list, R.id.operate_bar_select_all).isEmpty());

		// Cancel leaves edit mode: the checkboxes go again.
		my.findViewById(R.id.ac_course_collect_edit).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3, shown(list, R.id.operate_bar_select_all).size());
		my.findViewById(R.id.ac_course_collect_cancel).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, shown(list, R.id.operate_bar_select_all).size());
		my.findViewById(R.id.ac_course_collect_edit).performClick();
		ShadowLooper.idleMainLooper();
		List<View> boxes = shown(list, R.id.operate_bar_select_all);
		assertEquals(3, boxes.size());
		TextView total = my.findViewById(R.id.selected_total_keshi_collect);
		// Select-all toggles. The first tap checks all three rows (3课时) and the second unchecks
		// them all (0课时).
		my.findViewById(R.id.ac_course_collect_all).performClick();
		ShadowLooper.idleMainLooper();
		for (View b : shown(list, R.id.operate_bar_select_all)) {
			assertTrue(((CheckBox) b).isChecked());
		}
		assertEquals("3课时", total.getText().toString());
		my.findViewById(R.id.ac_course_collect_all).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("0课时", total.getText().toString());

		// The two newest (iOS and Android lessons) are checked and deleted after the confirm.
		List<View> rows = shown(list, R.id.operate_bar_select_all);
		// Checking the first two rows, the newest ones, adds one each to the total: 2课时.
		rows.get(0).performClick();
		rows.get(1).performClick();
		assertEquals("2课时", total.getText().toString());
		// The list recycles the first row for the unchecked third: the checks stay where they are.
		ListAdapter collects = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Binding row 2 into the view built for row 0 copies the unchecked state into a box that
		// was checked. The total must stay 2课时, so rebinding must not fire the checkbox listeners
		// that change the count.
		collects.getView(2, collects.getView(0, null, list), list);
		assertEquals("2课时", total.getText().toString());
		my.findViewById(R.id.selected_total_delete_collect).performClick();
		// The delete button opens a ConfirmDialog. Its submit button sends the delete of the two
		// checked collects.
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tv_submit).performClick();
		// The delete goes to the server, so the dialog closes only after the reply.
		assertNotNull(waitFor(() -> !dialog.isShowing()));
		ShadowLooper.idleMainLooper();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		List<View> titles = shown(list, R.id.video_download_kecheng_file);
		assertEquals(1, titles.size());
		// The one left is the unchecked third row, the oldest collect.
		assertEquals("Android入门 1-1", ((TextView) titles.get(0)).getText().toString());
		// The server's own count confirms that the delete reached it and not only the list.
		MyCollectModel left = call(MyCollectModel.class, cb -> courses().getMyCollects(home, uid, "1", "lesson/collect", cb));
		assertEquals("1", left.getNum());

		// Cancel after a delete also leaves edit mode: checkboxes and the operate bar are hidden
		// and the edit button shows again.
		my.findViewById(R.id.ac_course_collect_cancel).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shown(list, R.id.operate_bar_select_all).isEmpty());
		assertTrue(my.findViewById(R.id.ac_course_collect_edit).isShown());
		assertTrue(!my.findViewById(R.id.rl_operate_collect).isShown());
	}

	/**
	 * Generic findViewById infers EditText from the return type.
	 */
	static EditText field(Activity a, int id) {
		return a.findViewById(id);
	}

	@Test
	public void editProfileFillsFromServerSavesOnLeavingAndShowsSavedValues() throws Exception {
		logIn("13800000004");
		EditMessageActivity edit = open(R.id.person_edit_message);
		// The form is filled from the server asynchronously, so the nickname is polled before the
		// other fields are read.
		assertNotNull(waitFor(() -> "阿强".equals(field(edit, R.id.EditText_user_nickname).getText().toString())));
		assertEquals("22", field(edit, R.id.EditText_user_age).getText().toString());
		// The screen shows 男 for the value the server keeps as male, as the check after saving
		// confirms.
		assertEquals("男", field(edit, R.id.EditText_user_sex).getText().toString());
		field(edit, R.id.EditText_user_nickname).setText("强哥");
		field(edit, R.id.EditText_user_age).setText("30");
		field(edit, R.id.EditText_user_school).setText("清华大学");
		field(edit, R.id.EditText_user_jieshao).setText("爱学习");
		// A save that fails on the network says so and keeps the edits for the next try.
		offline(() -> {
			// The left title-bar item saves before leaving. With the network down the save fails.
			titleBarPart(edit, R.id.titleBar, 0).performClick();
			TextView prompt = edit.findViewById(R.id.textview_prompt_base);
			assertNotNull(waitFor(() -> "网络连接失败，请稍后重试".equals(prompt.getText().toString())));
			// A failed save keeps the screen open with the typed edits.
			assertFalse(edit.isFinishing());
			// The latest dialog, opened for the save, must be closed again after the failure.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			return null;
		});
		// Leaving with the network back retries the save. The screen finishes once the save is
		// done.
		edit.onBackPressed();
		assertNotNull(waitFor(edit::isFinishing));
		// Gender was not edited and is still male on the server after the save.
		assertEquals("male", call(UserdetailModeljson.class, cb -> AppCtx.getInstance().getUserService()
				.getUserDetail(home, UserStorage.getUserId(home), "user/userdetail", cb)).getData().getGender());

		// A new edit screen reads from the server. Seeing the edits here shows that the second try
		// sent the values kept from the failed one.
		EditMessageActivity again = open(R.id.person_edit_message);
		assertNotNull(waitFor(() -> "强哥".equals(field(again, R.id.EditText_user_nickname).getText().toString())));
		assertEquals("男", field(again, R.id.EditText_user_sex).getText().toString());
		assertEquals("30", field(again, R.id.EditText_user_age).getText().toString());
		assertEquals("清华大学", field(again, R.id.EditText_user_school).getText().toString());
		assertEquals("爱学习", field(again, R.id.EditText_user_jieshao).getText().toString());
	}

	@Test
	public void avatarTakenFramedAndUploadedBecomesTheStoredAvatar() throws Exception {
		logIn("13800000005");
		personal.getView().findViewById(R.id.person_edit_message).performClick();
		// started is used instead of open so the controller is kept and the edit screen's
		// lifecycle can be driven below.
		ActivityController<EditMessageActivity> editScreen = started(home);
		EditMessageActivity edit = editScreen.get();
		edit.findViewById(R.id.edit_icon_rl).performClick();
		PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The source menu lists take photo, pick from gallery and cancel, in that order. Child 0
		// is the camera.
		assertEquals("拍照\n从相册选择\n取消\n", texts(sources.getContentView()));
		((ViewGroup) sources.getContentView()).getChildAt(0).performClick();
		// The camera writes its photo where the app asked.
		Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The app names the output file in EXTRA_OUTPUT. The test writes the photo there itself,
		// as a camera would.
		File out = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals("myimage", out.getParentFile().getName());
		// 600×800 is not square, so the square check on the stored image shows that the server
		// kept a framed crop, not the whole photo.
		Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		try (FileOutputStream os = new FileOutputStream(out)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		// The result carries no data intent, so the app must read the photo from the path it
		// chose.
		shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
		// The edit screen is paused and stopped as when it is covered, so that restart().resume()
		// below can bring it back.
		editScreen.pause().stop();
		CompleteInfomationPhotoEditActivity frame = next(edit);
		assertEquals(out.getPath(), frame.getIntent().getStringExtra("imagePath"));

		// Part 2 of the framing screen's title bar uploads the framed image and finishes the
		// screen on success.
		titleBarPart(frame, R.id.titleBar_photos_edit, 2).performClick();
		assertNotNull(waitFor(frame::isFinishing));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		String avatar = UserStorage.readUser(frame).getLargeAvatar();
		// The stored avatar is a URL on the local test server under files/uploads. The message
		// argument prints the URL when the check fails.
		assertTrue(avatar, avatar.startsWith("http://127.0.0.1:" + PORT + "/files/uploads/u5-"));
		byte[] stored = new URL(avatar).openStream().readAllBytes();
		// The server keeps the framed square of the photo.
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(stored));
		// Square, with the blue photo's colour at its centre: the framed part of the photo was
		// uploaded.
		assertEquals(img.getWidth(), img.getHeight());
		assertEquals(Color.BLUE, img.getRGB(img.getWidth() / 2, img.getHeight() / 2));

		// Restarting the edit screen makes it load the avatar again. ImageLoader's pending URI for
		// its image view must begin with the new avatar URL.
		editScreen.restart().resume();
		assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) edit.findViewById(R.id.edit_message_person)).startsWith(avatar));
		// Pausing and resuming the home screen refreshes the personal tab's icon in the same way.
		homeScreen.pause().resume();
		assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) personal.getView().findViewById(R.id.ImageView_person_icon)).startsWith(avatar));
	}

	@Test
	public void ownDetailShowsTheServersDetails() throws Exception {
		logIn("13800000001");
		PersonInfoDetailActivity detail = open(R.id.ImageView_person_icon);
		View root = detail.getWindow().getDecorView();
		// Details arrive from the server, so the school name is polled before the other values are
		// checked.
		assertNotNull(waitFor(() -> texts(root).contains("北京大学")));
		String shown = texts(root);
		for (String s : new String[] {"个人资料", "22    male   学员", "小明", "好好学习", "120", "13800000001"}) {
			assertTrue(s, shown.contains(s));
		}
		// Without network both detail screens say so.
		offline(() -> {
			// Both detail screens read the member id from the useid extra.
			Intent member = new Intent().putExtra("useid", "1");
			// Each screen is built fresh while offline, so its first load fails and shows the
			// network prompt.
			for (Class<? extends Activity> screen : List.of(PersonInfoDetailActivity.class, PersonDataActivity.class)) {
				Activity a = Robolectric.buildActivity(screen, member).setup().get();
				TextView prompt = a.findViewById(R.id.textview_prompt_base);
				assertNotNull(waitFor(() -> "网络连接失败，请稍后重试".equals(prompt.getText().toString())));
			}
			return null;
		});
	}

	@Test
	public void feedbackPromptsItsChecksThenSendsAValidOne() throws Exception {
		logIn("13800000001");
		FeedBackActivity feedback = open(R.id.person_feedback);
		TextView prompt = feedback.findViewById(R.id.textview_prompt_base);
		EditText opinion = feedback.findViewById(R.id.questionanswer_edittext);
		EditText contact = feedback.findViewById(R.id.feedbackactivity_em_et);
		TextView submit = titleBarPart(feedback, R.id.titleBar, 2);
		// Each row gives the opinion, the contact and the expected prompt. The checks fire in
		// order: empty opinion, empty contact, an opinion shorter than 15 characters (很好 has 2),
		// and then a valid 21-character opinion that is sent.
		String[][] cases = {{"", "", "意见不可以为空"}, {"视频播放很流畅，讲解也很清楚，希望多出课程", "", "联系方式不能为空"},
				{"很好", "13800000001", "意见最小长度为15"},
				{"视频播放很流畅，讲解也很清楚，希望多出课程", "13800000001", "感谢您的反馈"}};
		for (String[] c : cases) {
			opinion.setText(c[0]);
			contact.setText(c[1]);
			submit.performClick();
			// The prompt text is set and the prompt is shown. The case's expected prompt is the
			// assertion message.
			assertNotNull(c[2], waitFor(() -> c[2].equals(prompt.getText().toString()) && prompt.isShown()));
			// The prompt shows 1.5 s, then makes room for the next one.
			ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		}
		// A sent opinion clears the opinion field and keeps the contact for the next time.
		assertEquals("", opinion.getText().toString());
		assertEquals("13800000001", contact.getText().toString());
	}

	@Test
	public void aboutShowsNameAndVersionAndAgreementOpensAndBothGoBack() throws Exception {
		logIn("13800000001");
		AboutActivity about = open(R.id.person_about);
		String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
		// The about text is the app name, two spaces, V and the installed versionName.
		assertEquals(home.getString(R.string.app_name) + "  V" + version, ((TextView) about.findViewById(R.id.tv)).getText().toString());
		// The back item finishes the screen. open then works again from home.
		titleBarPart(about, R.id.titleBar, 0).performClick();
		assertTrue(about.isFinishing());
		UserXieYiActivity agreement = open(R.id.person_xieyi);
		assertTrue(texts(agreement.getWindow().getDecorView()).contains("用户协议"));
		titleBarPart(agreement, R.id.titleBar, 0).performClick();
		assertTrue(agreement.isFinishing());
	}

	@Test
	public void downloadsListSwitchTabsAndDeleteTheCheckedOnesAndMessagesOpen() throws Exception {
		logIn("13800000001");
		CourseDownloadActivity downloads = open(R.id.person_download_video);
		ListView list = downloads.findViewById(R.id.listView);
		// The list's first three rows show the texts 0, 1 and 2.
		assertTrue(texts(list).startsWith("0\n1\n2\n"));
		Button left = downloads.findViewById(R.id.ac_course_download_left);
		Button right = downloads.findViewById(R.id.ac_course_download_right);
		right.performClick();
		// The selected tab's text turns white and the other tab's text does not.
		assertEquals(Color.WHITE, right.getCurrentTextColor());
		assertTrue(Color.WHITE != left.getCurrentTextColor());
		left.performClick();
		assertEquals(Color.WHITE, left.getCurrentTextColor());

		downloads.findViewById(R.id.ac_course_download_edit).performClick();
		// Edit mode followed by select-all checks every row.
		downloads.findViewById(R.id.ac_course_download_all).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shown(list, R.id.operate_bar_select_all).size() > 1);
		downloads.findViewById(R.id.ac_course_download_cancel).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(shown(list, R.id.operate_bar_select_all).isEmpty());
		downloads.findViewById(R.id.ac_course_download_edit).performClick();
		downloads.findViewById(R.id.ac_course_download_all).performClick();
		ShadowLooper.idleMainLooper();
		List<View> boxes = shown(list, R.id.operate_bar_select_all);
		assertTrue(boxes.size() > 1);
		for (View b : boxes) {
			assertTrue(((CheckBox) b).isChecked());
		}
		// The second row is unchecked, so only the other rows are deleted.
		boxes.get(1).performClick();
		// The list recycles the first row for the unchecked second: the checks stay where they are.
		ListAdapter files = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// As with collects, binding row 1 into row 0's recycled view must not move the checked
		// states.
		files.getView(1, files.getView(0, null, list), list);
		downloads.findViewById(R.id.selected_total_delete).performClick();
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.tv_submit).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(!dialog.isShowing());
		List<View> names = shown(list, R.id.video_download_kecheng_file);
		assertEquals(1, names.size());
		// Only the unchecked second row, named 1, is left.
		assertEquals("1", ((TextView) names.get(0)).getText().toString());
		// After the delete the list leaves edit mode.
		assertTrue(shown(list, R.id.operate_bar_select_all).isEmpty());

		MessageActivity messages = open(R.id.person_message);
		assertNotNull(messages);
	}

	@Test
	@Config(qualifiers = "h1500dp")
	public void studyListLoadsMorePagesUntilTheServerTotal() throws Exception {
		logIn("13800000003");
		String uid = UserStorage.getUserId(home);
		// Five courses get study progress, one more than the server's page of four.
		for (String[] lesson : new String[][] {{"1", "1"}, {"2", "5"}, {"3", "9"}, {"4", "13"}, {"5", "17"}}) {
			call(EditMessageModel.class, cb -> courses().updateStudyProgress(home, uid, lesson[0], lesson[1], "60", "learning", "lesson/playstatus", cb));
		}
		MyCourseActivity my = open(R.id.person_mine_kecheng);
		ListView list = my.findViewById(R.id.studingcourse_listView);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// The server's pages hold four: the footer offers the fifth course.
		assertNotNull(waitFor(() -> rows.getCount() == 4));
		// The footer's 查看更多 text appears only when the server's total exceeds the loaded rows.
		TextView more = waitFor(() -> shownText(list, "查看更多"));
		// A load-more that fails on the network gives its page back for the next one.
		tapOffline(row(more));
		// The retry fetches the fifth course. The toast then says that all data is loaded.
		row(more).performClick();
		assertNotNull(waitFor(() -> rows.getCount() == 5));
		assertEquals("亲，已经是全部数据啦", ShadowToast.getTextOfLatestToast());
		ShadowLooper.idleMainLooper();
		// With all five loaded the footer text is no longer shown.
		assertNull(shownText(list, "查看更多"));
	}

	/** The gallery's media provider: answers the picked image's file path. */
	public static class Gallery extends ContentProvider {
		/**
		 * Set by pickFromGallery before the result is delivered and read by query while the app
		 * handles it. It is static because Robolectric creates the provider.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor takes the caller's projection as its columns. The single value fits a
			// one-column projection such as the image's path. A null path gives an empty cursor,
			// like a picture the gallery no longer has.
			MatrixCursor c = new MatrixCursor(projection);
			if (path != null) {
				c.addRow(new Object[] {path});
			}
			return c;
		}

		public String getType(Uri uri) {
			// Every URI is reported as a PNG image.
			return "image/png";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Picks the gallery as the avatar's source on the screen; the gallery answers a row of path, or none. */
	static void pickFromGallery(Activity screen, String path) {
		// Child 1 of the source menu is pick from gallery.
		screen.findViewById(R.id.edit_icon_rl).performClick();
		PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) sources.getContentView()).getChildAt(1).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Must be set before receiveResult, because the app queries the provider while it handles
		// the result.
		Gallery.path = path;
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
	}

	@Test
	public void galleryPickOpensTheFramingScreenOnThePickedFile() throws Exception {
		logIn("13800000001");
		EditMessageActivity edit = open(R.id.person_edit_message);
		// Registering Gallery under the media authority sends the app's path query to it.
		Robolectric.setupContentProvider(Gallery.class, "media");
		// A picture the gallery no longer has opens nothing, on either avatar screen.
		pickFromGallery(edit, null);
		// The registration form has the same avatar picker, and it must also open nothing on an
		// empty answer.
		RegisteSuccessNextActivity form = Robolectric.buildActivity(RegisteSuccessNextActivity.class).setup().get();
		pickFromGallery(form, null);
		// Drains every intent started from the edit screen. Only the gallery pick may be there, so
		// no framing screen was opened for the missing picture.
		for (Intent started; (started = shadowOf(edit).getNextStartedActivity()) != null;) {
			assertEquals(Intent.ACTION_PICK, started.getAction());
		}

		File picked = new File(edit.getCacheDir(), "picked.png");
		Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
		try (FileOutputStream os = new FileOutputStream(picked)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		pickFromGallery(edit, picked.getPath());
		CompleteInfomationPhotoEditActivity frame = next(edit);
		assertEquals(picked.getPath(), frame.getIntent().getStringExtra("imagePath"));
		ImageView clip = frame.findViewById(R.id.src_pic);
		// The framing screen's image has the picked file's 600×800 size.
		assertEquals(600, clip.getDrawable().getIntrinsicWidth());
		assertEquals(800, clip.getDrawable().getIntrinsicHeight());
	}

	@Test
	public void collectDeleteDialogCancelOrNothingCheckedKeepsTheCollects() throws Exception {
		logIn("13800000003");
		String uid = UserStorage.getUserId(home);
		call(CollectCourseModule.class, cb -> courses().collectCourse(home, uid, "37", "10", "lesson/collectadd", cb));
		MyCourseActivity my = open(R.id.person_mine_kecheng);
		my.findViewById(R.id.ac_my_course_studied).performClick();
		ListView list = waitFor(() -> my.findViewById(R.id.collect_course_listView));
		assertNotNull(waitFor(() -> shown(list, R.id.video_download_kecheng_file).size() == 1));
		my.findViewById(R.id.ac_course_collect_edit).performClick();
		// First cancel, then submit with nothing checked. Neither may remove the one collect.
		for (int button : new int[] {R.id.tv_cancel, R.id.tv_submit}) {
			my.findViewById(R.id.selected_total_delete_collect).performClick();
			ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
			dialog.findViewById(button).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(!dialog.isShowing());
			assertEquals(1, shown(list, R.id.video_download_kecheng_file).size());
		}
		// The server still counts one collect, so neither button sent a delete.
		MyCollectModel left = call(MyCollectModel.class, cb -> courses().getMyCollects(home, uid, "1", "lesson/collect", cb));
		assertEquals("1", left.getNum());
	}
}
