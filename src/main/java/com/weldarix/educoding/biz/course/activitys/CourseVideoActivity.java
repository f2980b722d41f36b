/*
 * Plays one course lesson video with Vitamio and shows that lesson's comments under the player,
 * with controls to comment, collect, share and switch between portrait and landscape. launch packs
 * the lesson data into intent extras; onCreate checks the Vitamio libraries, then initViews reads
 * the extras, wires the listeners, starts the progress tick runnable on its own thread and calls
 * initPlayer, which sets the URI, seeks to the saved position and requests the first comment page.
 * Playback position is sent to the course service in whole seconds when playback completes and
 * again in onDestroy. Volume and brightness gestures share the startVolume and startBrightness
 * fields, which scheduleHideOverlay resets between gestures.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.biz.course.adapter.CourseCommentAdapter;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.XListView;
import com.weldarix.educoding.common.widget.XListViewListener;
import com.weldarix.educoding.config.StoragePaths;
import com.weldarix.educoding.service.model.CourseVideoCommentArray;
import com.umeng.analytics.MobclickAgent;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnCompletionListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.MediaPlayer.OnPreparedListener;
import io.vov.vitamio.MediaPlayer.OnSeekCompleteListener;
import io.vov.vitamio.utils.StringUtils;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for clicks, player events, surface events and list paging, so every
 * callback below runs on this one instance and shares its fields.
 */
public class CourseVideoActivity extends Activity implements
        OnClickListener, OnCompletionListener, OnBufferingUpdateListener,
        OnErrorListener, OnPreparedListener, SurfaceHolder.Callback, OnSeekCompleteListener, OnInfoListener,
        XListViewListener, MediaPlayer.OnVideoSizeChangedListener {



    /**
     * Comment list with paging; its header view holds the collect, share and download buttons.
     */
    XListView commentListView;
    CourseCommentAdapter commentAdapter;

    VideoView videoView;

    private ImageView completeImage;
    private TextView completeText;

    private RelativeLayout completeLayout;
    private RelativeLayout totalCommentLayout;

    private RelativeLayout collectShareDownloadLayout;

    /**
     * Collect state from the launching screen: 0 shows the plain icon and a click adds a
     * collection; 1 shows the selected icon and a click deletes the collection identified by
     * collectId.
     */
    int collectStatus;

    /**
     * Identifier passed to the delete request when collectStatus is 1.
     */
    int collectId;

    ImageButton collectButton;
    private ImageButton shareButton;
    private ImageButton downloadButton;

    private String videoTitle;
    private String courseId;  //课程ID
    private String videoLength;  //视频的总时长
    private String videoUrl;  //视频播放地址
    private String lessonId; //课时ID
    /**
     * Saved playback position in seconds, possibly fractional, as sent by the launching screen;
     * initPlayer converts it to milliseconds.
     */
    private String seekTime;  //上次播放记录
    /**
     * The value "100" makes initPlayer ignore seekTime and start from the beginning.
     */
    private String learningStatus;  //播放状态
    private TextView titleText;
    TextView totalCommentText; //总共多少评论

    private ImageButton backButton;

    private RelativeLayout inputLayout;
    // 输入框
    private EditText commentEditText;

    // 播放按钮
    private ImageButton playButton;

    private ImageButton emojiButton;
    private ImageButton fullScreenButton; // 放大到全屏的按钮
    private ImageButton smallScreenButton; // 缩小到窗口的按钮

    private TextView sendTextView;
    // 视频外层布局
    private View outerLayout;
    // 播放进度条
    private SeekBar progressSeekBar;
    // 播放当前时间
    TextView playTimeText;
    // 播放总时间
    private TextView endTimeText;

    // 播放的底部条
    RelativeLayout bottomLayout;

    // 声音一类的背景
    FrameLayout volumeBrightnessLayout;
    // 亮度或者声音的背景
    private ImageView operationBackground;
    // 声音或者亮度的长条
    private ImageView operationPercent;
    // 亮度和声音的满长条
    private ImageView operationFull;

    // 音量
    private AudioManager audioManager;
    // 最大音量
    private int maxVolume;
    // 开始音量
    private int startVolume = -1;
    // 开始亮度
    private float startBrightness = -1f;

    // 请求码
    public static int REQUEST_CODE = 88;
    // 返回码
    public static int RESULT_CODE = 99;

    //分割线
    private View dividerView;

    // 跳转
    public static void launch(Activity activity, String _VideoUrl,
                              String _CourseId, String _lessonId, String _length, String _title,
                              int _collectStatus, int _collectId, String _seekTime, String _learningStatus) {
        // Extra keys here must match the ones initViews reads; the activity is started for a
        // result with REQUEST_CODE, which is 88 unless some other code reassigns it.
        Intent intent = new Intent(activity, CourseVideoActivity.class);
        intent.putExtra("url", _VideoUrl);
        intent.putExtra("courseid", _CourseId);
        intent.putExtra("lessid", _lessonId);
        intent.putExtra("length", _length);
        intent.putExtra("title", _title);
        intent.putExtra("collect", _collectStatus);
        intent.putExtra("collect_id", _collectId);
        intent.putExtra("time", _seekTime);
        intent.putExtra("learningStatus", _learningStatus);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.next, R.anim.back);
    }


    //评论数据集合
    List<CourseVideoCommentArray> commentList = new ArrayList<CourseVideoCommentArray>();

    /**
     * One-based comment page number; onLoadMore increments it before each further request.
     */
    int pageIndex = 1;
    /**
     * Set by onLoadMore so that this request is marked as a next-page load rather than the first
     * one.
     */
    boolean isLoadingMore = false;
    boolean playFinished = false;
    /**
     * Playback position in milliseconds. initPlayer sets it from seekTime, onPause and
     * onCompletion refresh it, and onDestroy uploads it only if it is non-zero.
     */
    private long currentPosition = 0;
    boolean bottomBarShown = false;


    // 是否是正在播放
    boolean isPlaying;

    // 是否正在退出
    boolean isExiting;

    // 手势
    GestureDetector gestureDetector;

    // 进度
    ControlsTickRunnable progressRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or requesting the window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 检查vitamio库
        if (!io.vov.vitamio.LibsChecker.checkVitamioLibs(this))
            return;
        // Reached only when the Vitamio check passes; otherwise every view field stays null, which
        // is why onPause and onDestroy test videoView for null.
        setContentView(R.layout.course_video);
        initViews();
    }

    //加载布局view
    private void initViews() {
        commentListView = (XListView) findViewById(R.id.listView);
        completeLayout = (RelativeLayout) findViewById(R.id.video_complete_rl);
        completeImage = (ImageView) findViewById(R.id.complete_iv);
        completeText = (TextView) findViewById(R.id.complete_tv);
        commentListView.setPullRefreshEnable(false);
        commentListView.setPullLoadEnable(true);
        commentListView.setXListViewListener(this);

        // The header is added here, before initPlayer sets the adapter, which is the order older
        // Android list views require for header views.
        View headerView = LayoutInflater.from(this).inflate(R.layout.course_video_headview, null);
        collectButton = (ImageButton) headerView.findViewById(R.id.course_video_collect_ib);
        shareButton = (ImageButton) headerView.findViewById(R.id.course_video_share_ib);
        downloadButton = (ImageButton) headerView.findViewById(R.id.course_video_downziliao_ib);
        commentListView.addHeaderView(headerView);



        commentEditText = (EditText) findViewById(R.id.editText);

        backButton = (ImageButton) findViewById(R.id.course_video_back);
        titleText = (TextView) findViewById(R.id.file_name);

        //输入框
        inputLayout = (RelativeLayout) findViewById(R.id.shurukuang_rl);
        emojiButton = (ImageButton) findViewById(R.id.course_video_biaoqing);
        sendTextView = (TextView) findViewById(R.id.btn_send);



        //评论的总数的布局
        totalCommentLayout = (RelativeLayout) findViewById(R.id.rl_zong_comment);
        totalCommentText = (TextView) findViewById(R.id.tv_zong_comment);

        //收藏，分享，下载的按钮
        collectShareDownloadLayout = (RelativeLayout) findViewById(R.id.collect_share_download_ib);
        //线
        dividerView = findViewById(R.id.view_line);


        //实现小屏，全屏
        outerLayout = findViewById(R.id.rl_waibian);
        fullScreenButton = (ImageButton) findViewById(R.id.quanping);
        smallScreenButton = (ImageButton) findViewById(R.id.xiaoping);
        progressSeekBar = (SeekBar) findViewById(R.id.seekBar);
        playTimeText = (TextView) findViewById(R.id.play_time);
        endTimeText = (TextView) findViewById(R.id.play_end_time);


        //底部布局
        bottomLayout = (RelativeLayout) findViewById(R.id.buttom_lin);
        // The bottom control bar starts hidden and is shown only by other code.
        bottomLayout.setVisibility(View.GONE);
        playButton = (ImageButton) findViewById(R.id.play_btn);

        volumeBrightnessLayout = (FrameLayout) findViewById(R.id.operation_volume_brightness);
        operationBackground = (ImageView) findViewById(R.id.operation_bg);
        operationPercent = (ImageView) findViewById(R.id.operation_percent);
        operationFull = (ImageView) findViewById(R.id.operation_full);

        gestureDetector = new GestureDetector(this, new VideoGestureListener(this));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Upper bound for changeVolume, which maps a gesture fraction onto the range 0 to
        // maxVolume.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        loadingProgressBar = (ProgressBar) findViewById(R.id.probar); //进度条
        speedText = (TextView) findViewById(R.id.sudu);
        bufferText = (TextView) findViewById(R.id.buff);



        videoView = (VideoView) findViewById(R.id.surface_view);
        loadingLayout = (LinearLayout) findViewById(R.id.pb);

        videoUrl = getIntent().getStringExtra("url");  //获取url
        courseId = getIntent().getStringExtra("courseid");  //课程ID
        lessonId = getIntent().getStringExtra("lessid"); //视频ID
        videoLength = getIntent().getStringExtra("length");
        //视屏标题
        videoTitle = getIntent().getStringExtra("title");
        titleText.setText(videoTitle);
        collectStatus = getIntent().getIntExtra("collect", 0);
        collectId = getIntent().getIntExtra("collect_id", 0);
        seekTime = getIntent().getStringExtra("time");
        learningStatus = getIntent().getStringExtra("learningStatus");
        // Any value other than 0 or 1 leaves the layout's default background on the collect
        // button.
        if (collectStatus == 0) {
            collectButton.setBackgroundResource(R.drawable.ac_course_video_collect);
        } else if (collectStatus == 1) {
            collectButton.setBackgroundResource(R.drawable.ac_course_video_collect_selected);
        }

        System.out.println("-------->进url---------->" + videoUrl);
        if (!TextUtils.isEmpty(videoLength)) {
            endTimeText.setText(videoLength);
        }
        // The tick runnable gets its own thread and is started before initPlayer, so it may run
        // before the video URI is set.
        progressRunnable = new ControlsTickRunnable(this);

        setListeners();

        new Thread(progressRunnable).start();
        initPlayer();

    }

    private void setListeners() {

        // 设置进度监听
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // 全屏
        fullScreenButton.setOnClickListener(this);
        smallScreenButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        sendTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // Touches on the video area go to VideoTouchListener, which may hand them to
        // gestureDetector and the volume and brightness methods.
        outerLayout.setOnTouchListener(new VideoTouchListener(this));

    }

    private void initPlayer() {
        // isPlaying is set before the empty-URL check, so it stays true even when no video is
        // loaded.
        isPlaying = true;
        // 如果路径为空
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(this, "请先设置路径", Toast.LENGTH_LONG).show();
            return;
        }
        // The player listeners are registered only after this check, so onPrepared never sees an
        // empty videoUrl.
        videoUri = Uri.parse(videoUrl);
        //播放的视频的路径
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
        videoView.setOnCompletionListener(this);
        videoView.setOnBufferingUpdateListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnPreparedListener(this);


        System.out.println("--进来了吗-----》" + seekTime);
        if (!TextUtils.isEmpty(learningStatus) && learningStatus.equals("100")) {
            seekTime = "";     //如果是已学完，从头开始播放
        }

        if (!TextUtils.isEmpty(seekTime) && !TextUtils.isEmpty(videoLength)) {
            System.out.println("--进来了吗-----》" + seekTime);
            // Converts seconds to milliseconds by dropping the fraction and appending three zeros;
            // for example "12.7" becomes 12, then "12000", then 12000 ms.
            currentPosition = Long.parseLong((long) Double.parseDouble(seekTime) + "000");
            videoView.seekTo(currentPosition);
            //进度条, once the player knows the duration
            long duration = videoView.getDuration();
            // Before the player is prepared the duration may not be known yet; the seek bar is set
            // only when it is positive. Example: max 1000, position 30000, duration 120000 gives
            // 250.
            if (duration > 0) {
                progressSeekBar.setProgress((int) (progressSeekBar.getMax() * currentPosition / duration));
            }
        }


        //评论
        commentAdapter = new CourseCommentAdapter(this, commentList);
        commentListView.setAdapter(commentAdapter);

        //网络请求------->加载集合
        loadComments();

    }

    final void loadComments() {
        // The page number is sent as a string; CourseVideoCommentCallback handles the reply.
        AppCtx.getInstance().getCourseService().getCourseVideoComments(this, courseId, lessonId, "" + pageIndex, "lesson/lesslist"
                , new CourseVideoCommentCallback(this));
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

        // The flag is set and the page advanced before the request, so the callback sees the next
        // page's state.
        isLoadingMore = true;
        pageIndex++;
        //重新调用接口，获取最新数据
        loadComments();
    }

    //搞隐藏
    public void hideControls() {
        // Used when entering landscape, so that only the video area stays on screen.
        inputLayout.setVisibility(View.GONE); //输入框
        totalCommentLayout.setVisibility(View.GONE); //总评论
        collectShareDownloadLayout.setVisibility(View.GONE); //收藏
        dividerView.setVisibility(View.GONE); //线
        commentListView.setVisibility(View.GONE); //评论集合
        backButton.setVisibility(View.GONE); //返回
    }

    //搞显示
    public void showControls() {
        // Reverses hideControls when the screen returns to portrait.
        inputLayout.setVisibility(View.VISIBLE); //输入框
        totalCommentLayout.setVisibility(View.VISIBLE); //总评论
        collectShareDownloadLayout.setVisibility(View.VISIBLE); //收藏
        dividerView.setVisibility(View.VISIBLE); //线
        commentListView.setVisibility(View.VISIBLE); //评论集合
        backButton.setVisibility(View.VISIBLE); //返回
    }

    /**
     * 播放完成时的监听器
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        //存储完成状态
        playStatus = "finished";

        // Reads the final position before showCompleteView hides the video view.
        currentPosition = videoView.getCurrentPosition();
        System.out.println("----》回掉" + currentPosition);
        playFinished = true;
        showCompleteView();
        // A zero position skips the upload. Milliseconds become whole seconds, so 125400 ms is
        // sent as "125" with status "finished".
        if (currentPosition != 0) {
            AppCtx.getInstance().getCourseService().updateStudyProgress(this,
                    UserStorage.getUserId(this), courseId, lessonId, String.valueOf(currentPosition / 1000),
                    playStatus, "lesson/playstatus",
                    new CourseVideoEditSubmitCallback(this));
        }
    }

    /**
     * Replaces the video, control bar, loading indicator and volume or brightness bars with the
     * completion image and text.
     */
    private void showCompleteView() {
        completeLayout.setVisibility(View.VISIBLE);
        completeImage.setVisibility(View.VISIBLE);
        completeText.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        operationFull.setVisibility(View.GONE);
        operationPercent.setVisibility(View.GONE);

    }

    private ProgressBar loadingProgressBar;
    private LinearLayout loadingLayout;
    private TextView speedText;
    private TextView bufferText;


    private Uri videoUri;
    /**
     * Adding 0.5 rounds to nearest when the caller casts to int; at density 2.0, 220 dip gives
     * 440.5, which becomes 440 px.
     */
    final float dipToPx(float dip) {
        return dip * this.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * Message codes for hideHandler: the volume and brightness overlay goes after 2 s, and the
     * controls go after 5 s.
     */
    static final int HIDE_VOLUME_BRIGHTNESS = 0;
    private static final int HIDE_CONTROL_ALL = 1;

    /**
     * Called when a gesture ends. Resetting the start values to -1 makes the next gesture re-read
     * the current volume and brightness, and removing pending messages before posting restarts
     * both timers on each call.
     */
    final void scheduleHideOverlay() {
        startVolume = -1;
        startBrightness = -1;
        hideHandler.removeMessages(HIDE_VOLUME_BRIGHTNESS);
        hideHandler.sendEmptyMessageDelayed(HIDE_VOLUME_BRIGHTNESS, 2000);
        hideHandler.removeMessages(HIDE_CONTROL_ALL);
        hideHandler.sendEmptyMessageDelayed(HIDE_CONTROL_ALL, 5000);
    }

    /**
     * 改变音量
     */
    void changeVolume(float percent) {
        // -1 marks the first change of a gesture: the current volume is read once, and the overlay
        // is switched to the volume background and shown.
        if (startVolume == -1) {
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (startVolume < 0) {
                startVolume = 0;
            }

            operationBackground.setImageResource(R.drawable.video_volumn_bg);
            // 显示状态
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        // The gesture fraction is added as an offset to the starting volume and clamped; with
        // maxVolume 15, start 5 and percent 0.4, the index is 6 + 5 = 11.
        int index = (int) (maxVolume * percent) + startVolume;
        if (index > maxVolume) {
            index = maxVolume;
        } else if (index < 0) {
            index = 0;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        ViewGroup.LayoutParams layoutParams = operationPercent.getLayoutParams();
        // The bar width scales with volume over the full bar width; at index 11 of 15 with a 150
        // px full bar, the width is 110.
        layoutParams.width = index * findViewById(R.id.operation_full).getLayoutParams().width / maxVolume;
        operationPercent.setLayoutParams(layoutParams);
    }

    /**
     * 根据播放位置更新进度条
     */
    void updateProgress(long position) {
        // Only while playing; the duration is read each time, and the buffer percentage call's
        // result is not used.
        if (videoView.isPlaying()) {
            long duration = videoView.getDuration();
            videoView.getBufferPercentage();
            int max = progressSeekBar.getMax();
            progressSeekBar.setProgress((int) (max * position / duration));
        }
    }

    /**
     * 改变亮度
     */
    final void changeBrightness(float percent) {
        // A negative start value means a new gesture. A window brightness of 0 or less, including
        // the platform's -1 for "use system default", is treated as 0.5.
        if (startBrightness < 0) {
            startBrightness = getWindow().getAttributes().screenBrightness;
            if (startBrightness <= 0.00f) {
                startBrightness = 0.50f;
            }
            if (startBrightness < 0.01f) {
                startBrightness = 0.01f;
            }

            operationBackground.setImageResource(R.drawable.video_brightness_bg);
            // 显示状态
            volumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // 加percent
        lpa.screenBrightness = startBrightness + percent;
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f;
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f;
        }

        getWindow().setAttributes(lpa);

        ViewGroup.LayoutParams layoutParams = operationPercent.getLayoutParams();
        // The bar width is the full bar width times the applied brightness, so 0.8 on a 150 px bar
        // gives 120.
        layoutParams.width = (int) (operationFull.getLayoutParams().width * lpa.screenBrightness);
        operationPercent.setLayoutParams(layoutParams);
    }


    /**
     * 横屏时返回竖屏，否则退出页面
     */
    @Override
    public void onBackPressed() {
        // In landscape, Back only swaps the screen buttons and returns to portrait;
        // onConfigurationChanged then restores the controls.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            fullScreenButton.setVisibility(View.VISIBLE);
            smallScreenButton.setVisibility(View.INVISIBLE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 纵向

        } else {
            // Setting these flags before finishing lets code that reads isPlaying or isExiting
            // stop its work.
            isPlaying = false;
            isExiting = true;
            finish();
            overridePendingTransition(R.anim.left_next, R.anim.left_back);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferText.setTextColor(Color.CYAN);
        // Shows the video view's own buffer percentage rather than the percent argument.
        bufferText.setText(videoView.getBufferPercentage() + "%");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.course_video_back:
                // Unlike onBackPressed, this exit does not override the closing animation.
                this.isPlaying = false;
                isExiting = true;
                finish();
                break;

            case R.id.play_btn:
                // 播放按钮
                if (isPlaying) {
                    videoView.pause();
                    playButton.setImageResource(R.drawable.player_play_highlight);
                    isPlaying = false;
                    // The seek bar stays disabled while paused and is enabled again on resume, so
                    // seeking works only during playback.
                    progressSeekBar.setEnabled(false);
                } else {
                    playButton.setImageResource(R.drawable.player_pause_highlight);
                    videoView.start();
                    isPlaying = true;
                    progressSeekBar.setEnabled(true);
                }
                break;
            case R.id.quanping:
                // Entering full screen hides the back button; the orientation request triggers
                // onConfigurationChanged, which hides the other controls.
                fullScreenButton.setVisibility(View.INVISIBLE);
                smallScreenButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);

                // 放到全屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横向
                }
                break;
            case R.id.xiaoping:
                fullScreenButton.setVisibility(View.VISIBLE);
                smallScreenButton.setVisibility(View.INVISIBLE);
                backButton.setVisibility(View.VISIBLE);

                // 缩小到窗口
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 纵向
                }
                break;

            // Blank or whitespace-only text sends nothing; otherwise the field is cleared and the
            // keyboard hidden before the request goes out.
            case R.id.btn_send:
                String content = commentEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    commentEditText.setText("");
                    //隐藏小键盘
                    hideKeyboard();

                    AppCtx.getInstance().getCourseService().addComment(this,
                            courseId, lessonId, UserStorage.getUserId(this), content,
                            "lesson/lesscomm", new AddCommentCallback(this)
                    );
                }
                break;

            case R.id.course_video_collect_ib:   //收藏
                // The add request uses the lesson and course IDs, and the delete request uses only
                // collectId; the callbacks receive the result.
                if (collectStatus == 0)    //添加收藏
                {

                    System.out.println("---------->" + courseId);
                    AppCtx.getInstance().getCourseService().collectCourse(this,
                            UserStorage.getUserId(this), lessonId, courseId,
                            "lesson/collectadd", new CollectCourseCallback(this)
                    );
                } else if (collectStatus == 1)    //取消收藏
                {
                    System.out.println("---------->" + courseId);
                    AppCtx.getInstance().getCourseService().updateCourseMessage(this,
                            collectId + "", "lesson/collectdel", new CancelCollectCallback(this)
                    );
                }

                break;

            case R.id.course_video_share_ib:      //分享
                share(videoTitle);
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Takes its window token from whichever view currently has focus.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any exception thrown while rebuilding the layout is caught and ignored, so the final log
        // line always runs.
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideControls();
                //屏幕的宽高
                int windowWidth = this.getWindowManager().getDefaultDisplay().getWidth();
                int windowHeight = this.getWindowManager().getDefaultDisplay().getHeight();
                System.out.println("--水平了---》" + windowWidth + ",windowHeight" + windowHeight);

                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                outerLayout.setLayoutParams(videoParams);
                videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0); //设置全屏播放
                // The surface's fixed size is given the display height first and then its width,
                // exactly as passed here.
                videoView.getHolder().setFixedSize(windowHeight, windowWidth);

                playButton.setImageResource(R.drawable.player_pause_highlight);
                // Both orientations restart playback and set the pause icon, so a rotation resumes
                // a video paused by the user.
                videoView.start();
                isPlaying = true;
                progressSeekBar.setEnabled(true);

            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                System.out.println("--垂直了---》");
                showControls();
                // Portrait gives the player a fixed height of 220 dip and full width.
                float videoHeight = dipToPx(220);
                LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) videoHeight);
                outerLayout.setLayoutParams(portraitParams);

                videoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0); //设置全屏播放
                videoView.start();
                playButton.setImageResource(R.drawable.player_pause_highlight);
                isPlaying = true;
                progressSeekBar.setEnabled(true);
            }
        }catch (Exception ex)
        {}


        System.out.println("进来了---》方向改变了");
    }

    /**
     * Empty until onCompletion sets "finished"; onDestroy sends whatever value it holds.
     */
    private String playStatus = "";
    // 是否是缓冲状态
    private boolean isBuffering = false;

    @SuppressLint("HandlerLeak")
    Handler playerHandler = new CourseVideoHandler(this);

    boolean isCompletion = false;

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 网络视频设置Buffer大小
        if (videoUrl.startsWith("http")) {

            // URLs starting with "http" get a buffer of 1024 * 1000 = 1,024,000 bytes; other
            // sources get 0.
            videoView.setBufferSize(1024 * 1000);
        } else {
            videoView.setBufferSize(0);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Only the loading indicator is hidden; false is returned to the player.
        loadingLayout.setVisibility(View.GONE);
        return false;
    }



    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Start of buffering pauses playback and sets isBuffering, which onResume checks to
            // restart playback.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:  //开始缓冲
                videoView.pause();
                loadingLayout.setVisibility(View.VISIBLE);
                isBuffering = true;
                isPlaying = false;
                playButton.setImageResource(R.drawable.player_play_highlight);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:   //结束缓冲
                loadingLayout.setVisibility(View.GONE);
                isBuffering = false;
                // Playback restarts after buffering even if the user paused before buffering
                // began.
                videoView.start();
                isPlaying = true;
                playButton.setImageResource(R.drawable.player_pause_highlight);
                break;

            case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:   //下载速度
                speedText.setTextColor(Color.CYAN);
                // The extra value is shown as the download rate with a "kb/s" suffix.
                speedText.setText(extra + "kb/s");
                break;
            default:
                break;
        }
        // Returns true for every info code, including the ones it ignores.
        return true;
    }

    // 暂停时的播放位置
    private long lastPosition;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (videoView != null) {
            System.out.println("--onpause进来了吗");
            // The position is saved before pausing; onResume seeks back to it only if the pause
            // happened while buffering.
            lastPosition = videoView.getCurrentPosition();
            videoView.pause();
            playButton.setImageResource(R.drawable.player_play_highlight);
            isPlaying = false;
            progressSeekBar.setEnabled(false);
            System.out.println("-------》" + StringUtils.generateTime(videoView.getCurrentPosition()));
            // Refreshes currentPosition so that onDestroy uploads the position at the last pause.
            currentPosition = videoView.getCurrentPosition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("-------------->" + currentPosition + ",status" + playStatus);

        //释放播放器
        if (videoView != null) {
            // Playback is stopped first; the upload below uses the position saved earlier, not a
            // fresh reading.
            videoView.stopPlayback();
        }

        // 上传播放状态和记录
        if (currentPosition != 0) {
            System.out.println("--------------》进来了吗" + currentPosition + ",status" + playStatus);
            AppCtx.getInstance().getCourseService().updateStudyProgress(this,
                    UserStorage.getUserId(this), courseId, lessonId, String.valueOf(currentPosition / 1000),
                    playStatus, "lesson/playstatus",
                    new CourseVideoEditCallback(this));
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 缓冲中断后返回时重新开始播放
        if (isBuffering) {
            if (videoView != null) {
                playButton.setImageResource(R.drawable.player_pause_highlight);
                videoView.start();
                isPlaying = true;
                progressSeekBar.setEnabled(true);
            }
            //播放记录
            if (lastPosition != 0) {
                videoView.seekTo(lastPosition);
            }
        }

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

    }


    // 延时隐藏的Handler
    private Handler hideHandler = new HideViewHandler(this);



   /**
    * Initialises the share SDK on every call. All share links point to StoragePaths.sharePageUrl.
    */
   public void share(String title) {
       // Every share field except the image points to StoragePaths.sharePageUrl, and the title and
       // site name both use the app_name string.
       ShareSDK.initSDK(this);
       OnekeyShare oks = new OnekeyShare();
       //关闭sso授权
       oks.disableSSOWhenAuthorize();

       // The image is loaded from a fixed network address rather than from the lesson's own data.
       String imgUrl = "http://www.course-site.example:82/logo.png";

       // title标题
       oks.setTitle(getString(R.string.app_name));
       // titleUrl标题链接
       oks.setTitleUrl(StoragePaths.sharePageUrl);
       // text是分享文本
       oks.setText("示例教育-示例课堂-iOS、Android、Cocos2d-x高端精品移动开发课程一网打尽!" + StoragePaths.sharePageUrl);
       // imageUrl是图片的网络路径

       oks.setImageUrl(imgUrl);

       oks.setUrl(StoragePaths.sharePageUrl);


       // site是分享此内容的网站名称
       oks.setSite(getString(R.string.app_name));
       // siteUrl是分享此内容的网站地址
       oks.setSiteUrl(StoragePaths.sharePageUrl);

// 启动分享GUI
       oks.show(this);
   }


}
