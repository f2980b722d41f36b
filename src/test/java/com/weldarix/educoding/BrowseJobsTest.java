/*
 * The class restarts the server on a copied data set with pages of 2 and an extra chapter in
 * course 5, so every list needs several pages. Helpers wait on the main looper for rows, texts,
 * prompts and toasts. pull fakes a touch drag to trigger refresh, and footer reaches the load-more
 * bar. Legacy graphics mode lets the canvas shadow record the circles that the timeline checks
 * read.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;
import com.weldarix.educoding.biz.course.activitys.CourseVideoActivity;
import com.weldarix.educoding.biz.course.activitys.CourseVipListActivity;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.biz.personal.PersonInfoDetailActivity;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.Timeview;
import com.weldarix.educoding.service.model.CourseDetailArrayModel;
import com.weldarix.educoding.service.model.EditMessageModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import coursestub.CourseServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Browsing (home, categories, search, course detail, joining, members), user 13800000001 (id 1). */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class BrowseJobsTest extends AppTest {
	/**
	 * The toast shown when a load-more finds no further data.
	 */
	static final String ALL = "亲，已经是全部数据啦";

	/** The stand-in on a copy of its data with pages of 2 and a third chapter in course 5, so every list pages. */
	@BeforeClass
	public static void pagedData() throws Exception {
		// A fresh temp directory for each run, so the data under stubs/data is never changed.
		File dir = Files.createTempDirectory("browse").toFile(), files = new File(dir, "files");
		files.mkdirs();
		// listFiles returns null when stubs/data/files is missing, and the loop then fails here.
		for (File f : new File("stubs/data/files").listFiles()) {
			Files.copy(f.toPath(), new File(files, f.getName()).toPath());
		}
		JsonObject d = JsonParser.parseReader(new FileReader("stubs/data/catalogue.json", StandardCharsets.UTF_8)).getAsJsonObject();
		d.addProperty("pageSize", 2);
		// Adds chapter three to the fifth course in the file;
		// courseDetailShowsHeadLessonsProgressAndAbout expects it in course 5.
		d.getAsJsonArray("courses").get(4).getAsJsonObject().getAsJsonArray("chapters").add(JsonParser.parseString(
				"{id:'53',title:'第三章 实战',lessons:[{id:'41',title:'Swift基础 3-1',free:'0',length:'10:00',media:'lesson.mp4'}]}"));
		Files.write(new File(dir, "catalogue.json").toPath(), d.toString().getBytes(StandardCharsets.UTF_8));
		// Stops the server AppTest started and starts one on the copied data at the same PORT;
		// server is null when an outside server was kept, and stop then throws.
		server.stop();
		server = CourseServer.start(PORT, dir, 0);
	}

	/**
	 * Logs in through the real login screen so the stored user is id 1, then returns the home
	 * screen it opens, or null.
	 */
	static FragmentActivity home() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.ac_login_username)).setText("13800000001");
		((TextView) login.findViewById(R.id.ac_login_password)).setText("123456");
		login.findViewById(R.id.login).performClick();
		return next(login);
	}

	/**
	 * Builds the detail screen without waiting for any request to answer.
	 */
	static CourseDetailActivity open(String courseId) {
		return Robolectric.buildActivity(CourseDetailActivity.class,
				new Intent().putExtra("course_id", courseId)).setup().get();
	}

	/** The detail screen of a course, once its head (title) came from the server. */
	static CourseDetailActivity detail(String courseId) throws Exception {
		CourseDetailActivity d = open(courseId);
		// Waits until the title is non-empty, but returns the screen even if it never fills.
		waitFor(() -> ((TextView) d.findViewById(R.id.title_detail)).length() > 0);
		return d;
	}

	static String toast(String text) throws Exception {
		// Returns the text, not a boolean, so callers can assertEquals on it; null after 10 s.
		return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()) ? text : null);
	}

	/** The list's load-more bar (the footer's content). */
	static View footer(ListView l) {
		// The footer is the adapter's last item; getView gives its wrapper, and the first child of
		// that is the bar tests click and check.
		return ((ViewGroup) ((HeaderViewListAdapter) l.getAdapter()).getView(l.getAdapter().getCount() - 1, null, l)).getChildAt(0);
	}

	/** Pulls the list down well past its header and lets go. */
	static void pull(ListView l) {
		// Every event shares one down time. y runs from 50 to 450 in steps of 40, giving 11 moves
		// that drag the list 440 px down from y 10.
		long t = SystemClock.uptimeMillis();
		l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 450; y += 40) {
			l.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		l.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 450, 0));
	}

	/** The shown row (child view) of a list whose texts hold the given text. */
	static View row(final ViewGroup list, final String text) throws Exception {
		// Only laid-out children are searched, so a row scrolled out of view is not found.
		return waitFor(() -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i)).contains(text)) {
					return list.getChildAt(i);
				}
			}
			return null;
		});
	}

	static String shown(View list, String text) throws Exception {
		// Returns the list's whole text once it contains the given text, so callers can check what
		// else is shown.
		return waitFor(() -> texts(list).contains(text) ? texts(list) : null);
	}

	static String prompt(Activity a, String text) throws Exception {
		// Compares the base prompt's text without checking that it is shown.
		return waitFor(() -> text.equals(((TextView) a.findViewById(R.id.textview_prompt_base)).getText().toString()) ? text : null);
	}

	@Test
	public void homeTabTurnsBannersPagesCoursesAndOpensOne() throws Exception {
		FragmentActivity home = home();
		ListView grid = (ListView) home.findViewById(R.id.listView);
		// With pages of 2, the first page shows two courses, and the third course is not yet
		// there.
		String first = shown(grid, "Android界面布局");
		assertFalse(first, first.contains("Android网络编程"));
		// Each row holds two course cells.
		ViewGroup cells = (ViewGroup) row(grid, "Android入门");
		assertEquals(2, cells.getChildCount());
		assertTrue(texts(cells.getChildAt(1)).startsWith("Android界面布局\n174\n4"));

		ViewPager banners = (ViewPager) home.findViewById(R.id.vp);
		// Null until the adapter is set, then its count.
		assertEquals(3, (int) waitFor(() -> banners.getAdapter() == null ? null : banners.getAdapter().getCount()));
		// The banner pager turns from item 0 to item 1 within 3.1 s of looper time.
		ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
		assertEquals(1, banners.getCurrentItem());

		// The same footer view is kept across pages, so the reference stays valid.
		View more = footer(grid);
		// A failed load-more only toasts and loads nothing, which is why the loop below still
		// starts at page 2.
		offline(() -> {
			more.performClick();
			return toast("网络连接失败，请稍后重试");
		});
		// Each page adds one row, so the adapter count is 2 + pages loaded + 1 footer; page 3, for
		// example, gives 2 + 3 + 1 = 6.
		for (int page = 2; page <= 5; page++) {
			assertEquals(View.VISIBLE, more.getVisibility());
			more.performClick();
			final int rows = page;
			waitFor(() -> grid.getAdapter().getCount() == 2 + rows + 1);
		}
		// After the last page loads, the all-data toast shows and the bar is hidden.
		assertEquals(ALL, toast(ALL));
		assertEquals(View.GONE, more.getVisibility());

		Object shownBanners = banners.getAdapter();
		// A pull reloads from page 1: the list drops back to one row, and the banners get a new
		// adapter object.
		pull(grid);
		waitFor(() -> grid.getAdapter().getCount() == 2 + 1 + 1);
		waitFor(() -> banners.getAdapter() != shownBanners);
		assertEquals(3, banners.getAdapter().getCount());

		((ViewGroup) row(grid, "Android入门")).getChildAt(1).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("2", open.getStringExtra("course_id"));
	}

	@Test
	public void courseTabShowsEachCategoryAndPages() throws Exception {
		FragmentActivity home = home();
		// Opened with no network it says so and closes its loading dialog; a pull loads it then.
		offline(() -> {
			((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("FragmentCourse");
			// Returning the toast from inside the steps makes the wait happen while the address is
			// still dead.
			return toast("网络连接失败，请稍后重试");
		});
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The fragment's view appears only after the tab switch has run on the looper.
		View page = waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FragmentCourse").getView());
		ListView grid = (ListView) page.findViewById(R.id.listView);
		pull(grid);
		assertFalse(shown(grid, "Android界面布局").contains("Android网络编程"));
		footer(grid).performClick();
		shown(grid, "Android多媒体");
		assertEquals(ALL, toast(ALL));

		// Buttons and courses are in matching order; courses[(i + 2) % 3] is the course from the
		// previous step, so for i = 0 it is the Android one, which must now be gone.
		int[] buttons = {R.id.fg_kecheng_btn_zhong, R.id.fg_kecheng_btn_you, R.id.fg_kecheng_btn_zuo};
		String[] courses = {"Swift基础\n", "Cocos2d-x入门\n", "Android入门\n"};
		// Exactly the tapped button takes this colour.
		int marked = home.getResources().getColor(R.color.fg_kecheng_tv_bg);
		for (int i = 0; i < 3; i++) {
			page.findViewById(buttons[i]).performClick();
			String list = shown(grid, courses[i]);
			assertFalse(list, list.contains(courses[(i + 2) % 3]));
			for (int b : buttons) {
				assertEquals(b == buttons[i], ((TextView) page.findViewById(b)).getCurrentTextColor() == marked);
			}
		}
		// Pages within one category; a pull then drops page two and shows page one again.
		page.findViewById(R.id.fg_kecheng_btn_zhong).performClick();
		shown(grid, "Swift基础");
		footer(grid).performClick();
		shown(grid, "iOS数据存储");
		pull(grid);
		waitFor(() -> !texts(grid).contains("iOS数据存储"));
		assertTrue(texts(grid).contains("iOS界面开发"));
	}

	@Test
	public void searchListsMatchesAndOpensTheTappedCourse() throws Exception {
		FragmentActivity home = home();
		home.findViewById(R.id.fg_home_search).performClick();
		Activity search = next(home);
		TextView key = (TextView) search.findViewById(R.id.search_head_et);
		ListView results = (ListView) search.findViewById(R.id.coursvip_listView);
		// The padded, lower-case key still finds both iOS courses.
		key.setText("  ios ");
		search.findViewById(R.id.TextView_sure).performClick();
		prompt(search, "共找到2门课程");
		assertTrue(shown(results, "iOS数据存储").contains("iOS界面开发"));
		// The adapter holds two items besides the results, so 2 results give a count of 4.
		assertEquals(2, results.getAdapter().getCount() - 2);

		View tapped = row(results, "iOS数据存储");
		int position = results.getPositionForView(tapped);
		// Passes the row's real position and id, as a tap would.
		results.performItemClick(tapped, position, results.getItemIdAtPosition(position));
		assertEquals("7", shadowOf(search).getNextStartedActivity().getStringExtra("course_id"));

		// Clearing the key empties the list at once, without tapping the button.
		key.setText("");
		assertEquals(0, results.getAdapter().getCount() - 2);
		Object adapter = results.getAdapter();
		// A blank key changes nothing: after the looper runs and a 0.5 s sleep, the adapter is
		// still the same object.
		key.setText("   ");
		search.findViewById(R.id.TextView_sure).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Thread.sleep(500);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertSame(adapter, results.getAdapter());
	}

	@Test
	public void courseDetailShowsHeadLessonsProgressAndAbout() throws Exception {
		home();
		CourseDetailActivity detail = detail("5");
		assertEquals("Swift基础", ((TextView) detail.findViewById(R.id.title_detail)).getText().toString());
		// Not yet joined: the join button shows, and the joined mark does not.
		assertTrue(detail.findViewById(R.id.TextView_join_huiyuan).isShown());
		assertFalse(detail.findViewById(R.id.TextView_yijing_huiyuan).isShown());
		// Picasso hands its images to the screen in batches, 200 ms later on the clock, which only the looper moves here
		assertNotNull(waitFor(() -> {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			return String.valueOf(((android.widget.ImageView) detail.findViewById(R.id.ImageView_icon)).getDrawable())
					.contains("PicassoDrawable");
		}));

		ListView lessons = (ListView) detail.findViewById(R.id.lv);
		shown(lessons, "第二章 进阶");
		// Each chapter row holds its own inner list of lessons.
		ListView chapter1 = (ListView) row(lessons, "第一章 基础").findViewById(R.id.listView_item_two);
		View free = row(chapter1, "01  Swift基础 1-1"), paid = row(chapter1, "02  Swift基础 1-2");
		assertTrue(texts(free).contains("06:49"));
		// Free and paid lessons differ only in the background resource of the same view.
		assertEquals(R.drawable.ac_course_detail_mianfei, shadowOf(free.findViewById(R.id.iv_mianfei).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.ac_course_detail_fufei, shadowOf(paid.findViewById(R.id.iv_mianfei).getBackground()).getCreatedFromResId());
		// With no progress yet, the percent text is hidden.
		assertFalse(free.findViewById(R.id.TextView_course_percent).isShown());
		assertNode(lessons, "第一章 基础", Paint.Style.STROKE, 0xFFCCCCCC);

		// progress on the first lesson, the second finished; a pull shows them and the timeline turns
		progress(detail, "17", "300", "learning");
		progress(detail, "18", "426", "finished");
		pull(lessons);
		chapter1 = (ListView) row(lessons, "第一章 基础").findViewById(R.id.listView_item_two);
		// The first lesson lasts 06:49, which is 409 s, so 300 s of progress is 300 / 409 = 73.3%,
		// shown as 73%.
		View learning = row(chapter1, "73%");
		assertEquals(73, ((ProgressBar) learning.findViewById(R.id.progressBar_vote_item)).getProgress());
		assertTrue(texts(chapter1).contains("100%"));
		assertNode(lessons, "第一章 基础", Paint.Style.FILL, 0xFF3DBFD5);
		assertNode(lessons, "第二章 进阶", Paint.Style.STROKE, 0xFFCCCCCC);

		// The offline load-more fails, and the next one brings chapter three.
		tapOffline(footer(lessons));
		footer(lessons).performClick();
		// One leading item, three chapters and the footer.
		waitFor(() -> lessons.getAdapter().getCount() == 1 + 3 + 1);
		assertEquals("第三章 实战", ((CourseDetailArrayModel) lessons.getAdapter().getItem(3)).getTitle());

		// The two tabs move the pager between lessons (0) and the intro (1).
		detail.findViewById(R.id.TextView_courseadoutfragment).performClick();
		ViewPager pages = (ViewPager) detail.findViewById(R.id.vp);
		assertEquals(1, pages.getCurrentItem());
		String about = ((TextView) detail.findViewById(R.id.TextView_courseabout)).getText().toString();
		assertTrue(about, about.startsWith("Swift基础：从零开始，边看边练。\n\n共两章"));
		detail.findViewById(R.id.TextView_coursefragment).performClick();
		assertEquals(0, pages.getCurrentItem());

		// Recreated by the system, through their no-arg constructors, the pages keep their course and intro.
		ActivityController<CourseDetailActivity> shown = Robolectric.buildActivity(CourseDetailActivity.class,
				new Intent().putExtra("course_id", "5")).setup();
		// Waits until the intro view exists, so recreate rebuilds pages that were already added.
		waitFor(() -> shown.get().findViewById(R.id.TextView_courseabout) != null);
		CourseDetailActivity again = shown.recreate().get();
		shown((View) again.findViewById(R.id.lv), "第二章 进阶");
		shown((View) again.findViewById(R.id.TextView_courseabout), "Swift基础：从零开始");
	}

	static void progress(Activity context, String lesson, String time, String status) throws Exception {
		// Sets lesson progress for user 1 on course 5 through the app's service; the server must
		// answer code 200.
		assertEquals("200", call(EditMessageModel.class, cb -> AppCtx.getInstance().getCourseService()
				.updateStudyProgress(context, "1", "5", lesson, time, status, "lesson/playstatus", cb)).getCode());
	}

	/** The timeline node drawn beside a chapter: filled once the chapter is started, coloured once learned. */
	static void assertNode(ListView lessons, String chapter, Paint.Style style, int color) throws Exception {
		// A canvas with no bitmap; in legacy mode its shadow records the draw calls.
		Canvas canvas = new Canvas();
		((Timeview) row(lessons, chapter).findViewById(R.id.Timeview_da)).draw(canvas);
		// The first circle drawn is taken as the chapter's node.
		Paint node = ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnCircle(0).paint;
		assertEquals(style, node.getStyle());
		assertEquals(color, node.getColor());
	}

	@Test
	public void sharingJoinsTheCourseAndOpensItsPaidLessons() throws Exception {
		home();
		CourseDetailActivity detail = detail("3");
		ListView lessons = (ListView) detail.findViewById(R.id.lv);
		ListView chapter1 = (ListView) row(lessons, "第一章 基础").findViewById(R.id.listView_item_two);
		// Lesson 1-2 is paid, so tapping it before joining only toasts and starts nothing.
		row(chapter1, "Android网络编程 1-2").performClick();
		toast("该课时需要加入课程后才能观看");
		assertNull(shadowOf(detail).getNextStartedActivity());

		detail.findViewById(R.id.TextView_join_huiyuan).performClick();
		// Joining opens a share chooser, and the prompt after it confirms the join.
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
		prompt(detail, "加入课程成功");
		assertFalse(detail.findViewById(R.id.TextView_join_huiyuan).isShown());
		assertTrue(detail.findViewById(R.id.TextView_yijing_huiyuan).isShown());
		assertTrue(detail.findViewById(R.id.TextView_joined_huiyuan).isShown());

		row(chapter1, "Android网络编程 1-2").performClick();
		Intent play = waitFor(() -> shadowOf(detail).getNextStartedActivity());
		assertEquals(CourseVideoActivity.class.getName(), play.getComponent().getClassName());
		// The lesson id is passed in the extra named lessid.
		assertEquals("10", play.getStringExtra("lessid"));

		// A fresh detail screen gets the joined state back from the server.
		CourseDetailActivity again = detail("3");
		assertNotNull(waitFor(() -> again.findViewById(R.id.TextView_yijing_huiyuan).isShown()));
	}

	@Test
	public void membersOfTheCoursePageFilterAndOpen() throws Exception {
		home();
		CourseDetailActivity detail = detail("2");
		// Joins course 2 first so the members link appears.
		detail.findViewById(R.id.TextView_join_huiyuan).performClick();
		waitFor(() -> detail.findViewById(R.id.TextView_joined_huiyuan).isShown());
		detail.findViewById(R.id.TextView_joined_huiyuan).performClick();
		CourseVipListActivity vips = next(detail);
		ListView list = (ListView) vips.findViewById(R.id.coursvip_listView);
		String firstPage = shown(list, "小李");
		// The first page keeps the server's order and leaves out the third member, who comes on
		// page two.
		assertTrue(firstPage, firstPage.indexOf("小明") < firstPage.indexOf("小李") && !firstPage.contains("讲师老王"));
		assertTrue(texts(row(list, "小李")).contains("03-15"));
		offline(() -> {
			// A failed load-more prompts and closes its dialog; the next click then loads page
			// two.
			footer(list).performClick();
			assertEquals("网络连接失败，请稍后重试", prompt(vips, "网络连接失败，请稍后重试"));
			return null;
		});
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		footer(list).performClick();
		assertTrue(shown(list, "讲师老王").contains("小明"));

		TextView search = (TextView) vips.findViewById(R.id.common_search_head_et);
		search.setText("李");
		waitFor(() -> !texts(list).contains("小明"));
		View li = row(list, "小李");
		list.performItemClick(li, list.getPositionForView(li), 0);
		PersonInfoDetailActivity person = next(vips);
		// The user id travels in the extra named useid.
		assertEquals("5", person.getIntent().getStringExtra("useid"));
		shown(person.findViewById(R.id.TextView_usedesignation), "小李");
		search.setText("");
		// Clearing the filter shows all three members again; the adapter count minus its 2 extra
		// items is 3.
		assertEquals(3, list.getAdapter().getCount() - 2);
	}

	@Test
	public void refusedRequestsLeaveTheScreensAsTheyWere() throws Exception {
		home();
		// For unknown course 99, after the reply the title stays empty and the pager keeps a
		// single page.
		CourseDetailActivity unknown = open("99");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("", ((TextView) unknown.findViewById(R.id.title_detail)).getText().toString());
		assertEquals(1, ((ViewPager) unknown.findViewById(R.id.vp)).getAdapter().getCount());

		// With no stored user, sharing still toasts, but the join does not happen, so the buttons
		// stay as they were.
		UserStorage.clearUser(RuntimeEnvironment.getApplication());
		CourseDetailActivity guest = detail("4");
		guest.findViewById(R.id.TextView_join_huiyuan).performClick();
		toast("分享成功");
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(guest.findViewById(R.id.TextView_join_huiyuan).isShown());
		assertFalse(guest.findViewById(R.id.TextView_joined_huiyuan).isShown());
	}
}
