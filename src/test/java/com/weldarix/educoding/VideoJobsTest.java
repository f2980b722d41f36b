/*
 * Drives the lesson video flows against the local course server: opening lessons from a course's
 * chapter list, playing them on the simulated media player, and checking comments, collects,
 * sharing, resume position and gesture controls. Each test starts from a fresh login whose user id
 * is kept for direct CourseService calls, which set up server state and read back what the screens
 * sent.
 */
package com.weldarix.educoding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.course.activitys.CourseDetailActivity;
import com.weldarix.educoding.biz.course.activitys.CourseVideoActivity;
import com.weldarix.educoding.biz.course.activitys.MyCourseActivity;
import com.weldarix.educoding.biz.login.activitys.LoginActivity;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.service.CourseService;
import com.weldarix.educoding.service.model.CollectCourseModule;
import com.weldarix.educoding.service.model.CourseDetailArrayModel;
import com.weldarix.educoding.service.model.CourseDetailModel;
import com.weldarix.educoding.service.model.CourseLesson;
import com.weldarix.educoding.service.model.CourseVideoCommentArray;
import com.weldarix.educoding.service.model.EditMessageModel;
import com.weldarix.educoding.service.model.MyCollectArrayModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.StringUtils;
import io.vov.vitamio.widget.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lesson video jobs: open, play, comments, collect, share, play from my collects. */
public class VideoJobsTest extends AppTest {
	/**
	 * Lessons opened here carry this URL; logIn registers it with ShadowMediaPlayer so the
	 * simulated player knows the source.
	 */
	static final String MEDIA = "http://127.0.0.1:" + PORT + "/files/lesson.mp4";
	/**
	 * Taken from the app object; call(...) uses it to set up and read back server state beside the
	 * screens.
	 */
	CourseService service = AppCtx.getInstance().getCourseService();
	String uid;

	@Before
	public void logIn() throws Exception {
		// MediaInfo(60000, 0) gives a 60 s duration and no preparation delay; the seek and
		// completion checks below count on those 60 s.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MEDIA), new ShadowMediaPlayer.MediaInfo(60000, 0));
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.ac_login_username)).setText("13800000001");
		((TextView) login.findViewById(R.id.ac_login_password)).setText("123456");
		// Logs in through the real login screen with a fixed test account, so the user id is
		// stored as the app stores it.
		login.findViewById(R.id.login).performClick();
		assertNotNull(waitFor(() -> shadowOf(login).getNextStartedActivity()));
		uid = UserStorage.getUserId(login);
	}

	@Test
	public void openLessonFreeOrJoinedOpensPaidShowsServerMessage() throws Exception {
		CourseDetailActivity d = detail("2").get();
		lessonRow(d, 0, 1).performClick(); // lesson 6: paid, course 2 not joined
		toast("该课时需要加入课程后才能观看");
		assertNull(shadowOf(d).getNextStartedActivity());
		lessonRow(d, 0, 0).performClick(); // lesson 5: free
		Intent i = started(d, CourseVideoActivity.class);
		assertEquals(MEDIA, i.getStringExtra("url"));
		assertEquals("5", i.getStringExtra("lessid"));
		// length is the lesson's own length from the course data, not the simulated 60 s.
		assertEquals("08:25", i.getStringExtra("length"));
		// time is the resume point in whole seconds; a lesson not played before starts at 0.
		assertEquals("0", i.getStringExtra("time"));
		CourseVideoActivity v = Robolectric.buildActivity(CourseVideoActivity.class, i).setup().get();
		assertEquals("Android界面布局 1-1", text(v, R.id.file_name));
		assertEquals("08:25", text(v, R.id.play_end_time));
		d.findViewById(R.id.TextView_join_huiyuan).performClick(); // share, then course/addcourse
		// Joining happens on the server, so the joined label is waited for before the paid lesson
		// is tried again.
		assertNotNull(waitFor(() -> d.findViewById(R.id.TextView_yijing_huiyuan).getVisibility() == View.VISIBLE));
		lessonRow(d, 0, 1).performClick();
		assertEquals("6", started(d, CourseVideoActivity.class).getStringExtra("lessid"));
	}

	@Test
	public void playPauseSeekFullScreenAndFinish() throws Exception {
		ActivityController<CourseDetailActivity> dc = detail("1");
		ActivityController<CourseVideoActivity> vc = open(dc, 0, 1); // lesson 2
		CourseVideoActivity v = vc.get();
		VideoView video = v.findViewById(R.id.surface_view);
		SeekBar bar = v.findViewById(R.id.seekBar);
		View area = v.findViewById(R.id.rl_waibian);
		// A tap, down then up at one spot on the video area, brings up the bottom controls.
		touch(area, MotionEvent.ACTION_DOWN, 160, 100);
		touch(area, MotionEvent.ACTION_UP, 160, 100);
		assertEquals(View.VISIBLE, v.findViewById(R.id.buttom_lin).getVisibility());
		play(2600);
		assertTrue(bar.getProgress() > 0 && !"00:00".equals(text(v, R.id.play_time)));
		assertEquals(View.GONE, v.findViewById(R.id.pb).getVisibility()); // the loading panel
		// onInfo is called directly with no player to simulate a stall and its end; playback must
		// carry on.
		v.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0); // the stream stalls a moment
		v.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
		assertTrue(video.isPlaying());

		v.findViewById(R.id.play_btn).performClick();
		assertEquals(R.drawable.player_play_highlight, icon(v.findViewById(R.id.play_btn)));
		vc.pause().resume(); // leaving and coming back keeps it paused
		assertFalse(video.isPlaying());
		// While paused the position must not move during 1.5 s of looper time, and the label shows
		// it formatted by Vitamio's generateTime.
		long paused = video.getCurrentPosition();
		play(1500);
		assertEquals(paused, video.getCurrentPosition());
		assertEquals(StringUtils.generateTime(paused), text(v, R.id.play_time));
		v.findViewById(R.id.play_btn).performClick();
		assertEquals(R.drawable.player_pause_highlight, icon(v.findViewById(R.id.play_btn)));
		assertTrue(video.isPlaying());

		float y = bar.getHeight() / 2f; // drag the thumb from the middle to 3/4: 45 s of 60
		touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y);
		touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() * 0.75f, y);
		touch(bar, MotionEvent.ACTION_UP, bar.getWidth() * 0.75f, y);
		play(1100);
		// Thumb at 3/4 of a 60 s bar is 45 s; after 1.1 s more, 44000 ms and progress 73 leave
		// slack for where the seek lands.
		assertTrue(video.getCurrentPosition() >= 44000 && bar.getProgress() >= 73);
		assertTrue(text(v, R.id.play_time).startsWith("00:4"));

		// Full screen only requests landscape; Robolectric does not rotate by itself, so rotate()
		// applies the new configuration.
		v.findViewById(R.id.quanping).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, v.getRequestedOrientation());
		rotate(vc, "+land");
		assertEquals(View.GONE, v.findViewById(R.id.listView).getVisibility());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, area.getLayoutParams().height);
		v.findViewById(R.id.xiaoping).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, v.getRequestedOrientation());
		rotate(vc, "+port");
		assertEquals(View.VISIBLE, v.findViewById(R.id.listView).getVisibility());
		assertEquals(View.VISIBLE, v.findViewById(R.id.quanping).getVisibility());
		// Back in portrait the area returns to 220 dp rounded to pixels: at density 1.0 that is
		// (int)(220 + 0.5) = 220, at 2.0 it is 440.
		assertEquals((int) (220 * v.getResources().getDisplayMetrics().density + 0.5f), area.getLayoutParams().height);

		// From past 45 s, up to 20 rounds of 2 s reach the end of the 60 s media; the loop stops
		// once the completion panel shows.
		for (int i = 0; i < 20 && v.findViewById(R.id.video_complete_rl).getVisibility() != View.VISIBLE; i++) {
			play(2000);
		}
		assertTrue(v.findViewById(R.id.complete_tv).isShown());
		// The finished status is read back from the server's lesson list, so the screen must have
		// reported it.
		assertNotNull(waitFor(() -> "finished".equals(lesson("1", "2").getStatus())));
		v.findViewById(R.id.course_video_back).performClick();
		vc.pause().stop().destroy();
		dc.resume();
		assertNotNull(waitFor(() -> "100%".equals(((TextView) lessonRow(dc.get(), 0, 1)
				.findViewById(R.id.TextView_course_percent)).getText().toString())));
	}

	@Test
	public void commentsLoadPageAndSend() throws Exception {
		CourseVideoActivity v = open(detail("1"), 0, 0).get(); // lesson 1: 5 comments, pages of 4
		ListView list = v.findViewById(R.id.listView);
		assertNotNull(waitFor(() -> "5条评论".equals(text(v, R.id.tv_zong_comment))));
		assertEquals(4, comments(list).getCount());
		// The last adapter position is the footer; its first child is the load-more view, which
		// hides once every comment is shown.
		View more = ((ViewGroup) footer(list)).getChildAt(0);
		more.performClick();
		assertNotNull(waitFor(() -> comments(list).getCount() == 5));
		assertEquals(View.GONE, more.getVisibility());

		EditText edit = v.findViewById(R.id.editText);
		shadowOf(v).setCurrentFocus(edit); // the user typed into it
		// A text of spaces only is not sent and stays in the box.
		edit.setText("   ");
		v.findViewById(R.id.btn_send).performClick();
		assertEquals("   ", edit.getText().toString());
		edit.setText("讲得\"很\"清楚 C:\\课件"); // a quote and a backslash come back escaped in the JSON
		v.findViewById(R.id.btn_send).performClick();
		// A sent comment clears the box; once the count reaches 6 the list again shows a first
		// page of 4 with the new comment on top.
		assertEquals("", edit.getText().toString());
		toast("评论成功");
		assertNotNull(waitFor(() -> "6条评论".equals(text(v, R.id.tv_zong_comment))));
		CourseVideoCommentArray first = (CourseVideoCommentArray) comments(list).getItem(0);
		assertEquals("讲得\"很\"清楚 C:\\课件", first.getContent());
		assertEquals("小明", first.getNickname());
		assertEquals(4, comments(list).getCount());
	}

	@Test
	public void collectThenCancel() throws Exception {
		CourseVideoActivity v = open(detail("1"), 1, 0).get(); // lesson 3, no comments
		ListView list = v.findViewById(R.id.listView);
		// the layout already says 0条评论: the reply is there once it has hidden the load-more footer
		assertNotNull(waitFor(() -> ((ViewGroup) footer(list)).getChildAt(0).getVisibility() == View.GONE));
		assertEquals("0条评论", text(v, R.id.tv_zong_comment));
		View collect = v.findViewById(R.id.course_video_collect_ib);
		assertEquals(R.drawable.ac_course_video_collect, background(collect));
		collect.performClick();
		toast("收藏成功");
		assertEquals(R.drawable.ac_course_video_collect_selected, background(collect));
		// The server's lesson list must agree with the button: 1 once collected, 0 after
		// cancelling.
		CourseLesson kept = lesson("1", "3");
		assertEquals(1, kept.getCollect());
		collect.performClick();
		toast("取消收藏");
		assertEquals(R.drawable.ac_course_video_collect, background(collect));
		assertEquals(0, lesson("1", "3").getCollect());
	}

	@Test
	public void shareSendsTextAndLink() throws Exception {
		CourseVideoActivity v = open(detail("4"), 0, 0).get();
		v.findViewById(R.id.course_video_share_ib).performClick();
		// The share button ends in a chooser wrapping an ACTION_SEND, whose subject is the app
		// name.
		Intent chooser = shadowOf(v).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(v.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		// The text must lead with the fixed prefix and end with the share URL; the body itself is
		// the failure message.
		assertTrue(body, body.startsWith("示例教育-示例课堂-") && body.endsWith(ApiUrls.getShareUrl()));
	}

	@Test
	public void playCollectedLessonFromMyCollects() throws Exception {
		// Collects lessons 10 and 4 straight through the service, keeping the collect id of lesson
		// 4 to compare with the intent later.
		call(CollectCourseModule.class, cb -> service.collectCourse(app(), uid, "10", "3", "lesson/collectadd", cb));
		String id = call(CollectCourseModule.class,
				cb -> service.collectCourse(app(), uid, "4", "1", "lesson/collectadd", cb)).getData().getCollect_id();
		MyCourseActivity my = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
		my.findViewById(R.id.ac_my_course_studied).performClick();
		// The collect list view is waited for after the tab is opened.
		ListView list = waitFor(() -> (ListView) my.findViewById(R.id.collect_course_listView));
		assertNotNull(waitFor(() -> comments(list).getCount() >= 2));
		// With the network off, tapping a collect shows the failure toast and the loading dialog
		// is closed again.
		offline(() -> {
			collectRow(list, "4").performClick();
			toast("网络连接失败，请稍后重试");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			return null;
		});
		collectRow(list, "10").performClick(); // paid lesson of a course not joined
		toast("该课时需要加入课程后才能观看");
		assertNull(shadowOf(my).getNextStartedActivity());
		collectRow(list, "4").performClick();
		Intent i = started(my, CourseVideoActivity.class);
		assertEquals("4", i.getStringExtra("lessid"));
		assertEquals(MEDIA, i.getStringExtra("url"));
		// The intent carries the collect id as an int, the value returned when lesson 4 was
		// collected.
		assertEquals(Integer.parseInt(id), i.getIntExtra("collect_id", 0));
		CourseVideoActivity v = Robolectric.buildActivity(CourseVideoActivity.class, i).setup().get();
		assertEquals("Android入门 2-2", text(v, R.id.file_name));
		assertEquals(R.drawable.ac_course_video_collect_selected, background(v.findViewById(R.id.course_video_collect_ib)));
	}

	/** Leaving a lesson keeps its position, which the next opening seeks to; a finished lesson starts over. */
	@Test
	public void reopenedLessonResumesUnlessFinished() throws Exception {
		ActivityController<CourseVideoActivity> vc = open(detail("4"), 0, 1); // lesson 14
		play(5200);
		vc.get().findViewById(R.id.course_video_back).performClick();
		vc.pause().stop().destroy();
		assertNotNull(waitFor(() -> "learning".equals(lesson("4", "14").getStatus())));
		ActivityController<CourseVideoActivity> again = open(detail("4"), 0, 1);
		// The stored position comes back as whole seconds: 5.2 s played gives 5.
		assertEquals("5", again.getIntent().getStringExtra("time"));
		long at = ((VideoView) again.get().findViewById(R.id.surface_view)).getCurrentPosition();
		// The player must have sought to 5 s; the bound under 6000 ms allows for the play before
		// open() returns.
		assertTrue("at " + at, at >= 5000 && at < 6000);

		// Lesson 15 is marked finished at 30 s directly through the service.
		call(EditMessageModel.class, cb -> service.updateStudyProgress(app(), uid, "4", "15", "30", "finished",
				"lesson/playstatus", cb));
		ActivityController<CourseVideoActivity> done = open(detail("4"), 1, 0); // lesson 15
		assertEquals("30", done.getIntent().getStringExtra("time"));
		assertTrue(((VideoView) done.get().findViewById(R.id.surface_view)).getCurrentPosition() < 1000);
	}

	/** Dragging on the right fifth sets the volume, on the left fifth the brightness; the panel hides after 2 s. */
	@Test
	public void dragsSetVolumeAndBrightness() throws Exception {
		CourseVideoActivity v = open(detail("4"), 1, 1).get();
		View area = v.findViewById(R.id.rl_waibian);
		AudioManager audio = (AudioManager) v.getSystemService(android.content.Context.AUDIO_SERVICE);
		int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int height = v.getWindowManager().getDefaultDisplay().getHeight();
		int width = v.getWindowManager().getDefaultDisplay().getWidth();
		// A 150 px drag up on the right edge raises the volume by max × 150 / height, truncated
		// and capped: with max 15 and height 480, 4.68 gives 4 steps.
		drag(area, width - 10, 200, 50);
		assertEquals(Math.min(max, before + (int) (max * 150f / height)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.VISIBLE, v.findViewById(R.id.operation_volume_brightness).getVisibility());
		drag(area, 10, 200, 50);
		// Brightness is expected at 0.5 plus the dragged share of the height: with height 480, 0.5
		// + 150/480 = 0.8125.
		assertEquals(0.5f + 150f / height, v.getWindow().getAttributes().screenBrightness, 0.001f);
		play(2100);
		assertEquals(View.GONE, v.findViewById(R.id.operation_volume_brightness).getVisibility());
	}

	// ---- helpers ----

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, and with it the simulated player, for ms of its time. */
	static void play(long ms) throws Exception {
		// Each 50 ms step advances the looper clock, and the 2 ms real sleep lets other threads
		// post their results: play(2600) is 52 steps.
		for (long t = 0; t < ms; t += 50) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(2);
		}
	}

	/**
	 * The chapter list loads from the server, so the detail screen is returned only once it has
	 * rows.
	 */
	static ActivityController<CourseDetailActivity> detail(String courseId) throws Exception {
		Intent i = new Intent(app(), CourseDetailActivity.class).putExtra("course_id", courseId);
		ActivityController<CourseDetailActivity> c = Robolectric.buildActivity(CourseDetailActivity.class, i).setup();
		ListView chapters = c.get().findViewById(R.id.lv);
		assertNotNull(waitFor(() -> comments(chapters).getCount() > 0));
		return c;
	}

	/** The lesson row as the course's lesson list shows it. */
	static View lessonRow(CourseDetailActivity d, int chapter, int index) {
		ListView chapters = d.findViewById(R.id.lv);
		// Builds a fresh row from the adapters, not the one on screen, so clicks go through the
		// listeners getView sets.
		View row = comments(chapters).getView(chapter, null, chapters);
		ListView lessons = row.findViewById(R.id.listView_item_two);
		return lessons.getAdapter().getView(index, null, lessons);
	}

	/** Taps the lesson and shows the video screen it opens, once the player plays. */
	static ActivityController<CourseVideoActivity> open(ActivityController<CourseDetailActivity> dc, int chapter,
			int index) throws Exception {
		lessonRow(dc.get(), chapter, index).performClick();
		Intent i = started(dc.get(), CourseVideoActivity.class);
		dc.pause();
		ActivityController<CourseVideoActivity> vc = Robolectric.buildActivity(CourseVideoActivity.class, i).setup();
		VideoView video = vc.get().findViewById(R.id.surface_view);
		assertNotNull(waitFor(video::isPlaying));
		return vc;
	}

	static Intent started(Activity from, Class<?> cls) throws Exception {
		Intent i = waitFor(() -> {
			// Drains the started-activity queue until an intent for cls, skipping others, even
			// ones with no component; skipped intents are gone.
			for (Intent n; (n = shadowOf(from).getNextStartedActivity()) != null;) {
				if (cls.getName().equals(n.getComponent() == null ? null : n.getComponent().getClassName())) {
					return n;
				}
			}
			return null;
		});
		assertNotNull(i);
		return i;
	}

	static android.widget.ListAdapter comments(ListView list) {
		// These lists carry header or footer views, so this unwraps the data adapter of any of
		// them, not only comments.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	static View footer(ListView list) {
		// For a footer position HeaderViewListAdapter returns the footer view itself, so changes
		// made on it show here.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	static View collectRow(ListView list, String lessId) {
		for (int i = 0; i < comments(list).getCount(); i++) {
			if (lessId.equals(((MyCollectArrayModel) comments(list).getItem(i)).getLessId())) {
				return comments(list).getView(i, null, list);
			}
		}
		throw new AssertionError("no collect of lesson " + lessId);
	}

	/**
	 * Reads the lesson back from the server's lesson list for this user, so tests see what the
	 * screens stored.
	 */
	CourseLesson lesson(String courseId, String id) throws Exception {
		CourseDetailModel m = call(CourseDetailModel.class,
				cb -> service.getCourseDetail(app(), courseId, "1", uid, "lesson/lessonlist", cb));
		for (CourseDetailArrayModel chapter : m.getData()) {
			for (CourseLesson l : chapter.getLesson()) {
				if (l.getId().equals(id)) {
					return l;
				}
			}
		}
		throw new AssertionError("no lesson " + id);
	}

	static void toast(String text) throws Exception {
		assertNotNull(text, waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int icon(View v) {
		// Drawables are compared by the resource id they were created from.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	static int background(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	static void drag(View v, float x, float fromY, float toY) {
		touch(v, MotionEvent.ACTION_DOWN, x, fromY);
		// The halfway move gives the gesture handling a movement before the end point.
		touch(v, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2);
		touch(v, MotionEvent.ACTION_MOVE, x, toY);
		touch(v, MotionEvent.ACTION_UP, x, toY);
	}

	static void rotate(ActivityController<?> c, String qualifier) throws Exception {
		// setQualifiers changes the resources; configurationChange then hands the new
		// configuration to the activity and play(100) runs what it posts.
		RuntimeEnvironment.setQualifiers(qualifier);
		c.configurationChange(new Configuration(app().getResources().getConfiguration()));
		play(100);
	}
}
