/*
 * Provides a shared activity shell: onCreate sets the ac_base layout, binds its title bar, content
 * area and prompt views, inflates the subclass's layout into the content area, then calls initData
 * and registers the activity with ActivityStack. Short text prompts go through a queue: showPrompt
 * appends a PromptMessage and signals PromptHandler, which shows one prompt at a time. The show
 * animation's listener starts the hide animation 1.5 seconds later, and the hide listener clears
 * promptShowing and signals the handler again so the next prompt appears. It also offers a loading
 * dialog, a share dialog, Umeng pause/resume calls and a login flag.
 */
package com.weldarix.educoding.app.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.weldarix.educoding.R;
import com.weldarix.educoding.config.StoragePaths;
import com.weldarix.educoding.common.util.ActivityStack;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.EmptyView;
import com.weldarix.educoding.common.widget.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Container inside ac_base that receives the subclass layout in inflateContentLayout.
	 */
	protected RelativeLayout contentLayout;
	protected ViewGroup rootView;
	private EmptyView emptyView;

	public TitleBar titleBar;
	/**
	 * True from when PromptHandler starts a prompt until PromptHideListener finishes it; while
	 * true, queued prompts wait.
	 */
	boolean promptShowing;
	TextView promptText;
	LinearLayout promptLayout;
	/**
	 * Created at field initialisation, before onCreate, so it binds to the Looper of the thread
	 * that constructs the activity.
	 */
	Handler promptHandler = new PromptHandler(this);
	protected Animation hideAnimation;
	protected Animation showAnimation;
	/**
	 * Drawable given to every prompt made by showPrompt; assigned in initAnimations.
	 */
	private int promptBackground;
	/**
	 * Used first in, first out: prompts are appended at the end and PromptHandler removes index 0.
	 */
	ArrayList<PromptMessage> promptQueue = new ArrayList<PromptMessage>();
	/**
	 * Recomputed on every onResume from whether UserStorage.readUser returns a user.
	 */
	public boolean isLoggedIn;
	/**
	 * Holds the dialog from the latest showLoadingDialog call; dismissLoadingDialog acts on this
	 * one.
	 */
	private Dialog loadingDialog;

	/**
	 * Order matters: views must be bound before setupContent uses titleBar and contentLayout, and
	 * the animation listeners later reach promptText.
	 */
	private void initViews() {
		bindViews();
		setupContent();
		initAnimations();
	}

	private void bindViews() {
		rootView = (ViewGroup) findViewById(R.id.rootview_baseactivity);
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		emptyView = (EmptyView) findViewById(R.id.emptyView);
		promptText = (TextView) findViewById(R.id.textview_prompt_base);
		promptLayout = (LinearLayout) findViewById(R.id.linearlayout_prompt_base);
	}

	private void initAnimations() {
		promptBackground = R.drawable.bg_baocuo_kuang;
		showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
		showAnimation.setAnimationListener(new PromptShowListener(this));
		hideAnimation.setAnimationListener(new PromptHideListener(this));
	}

	/**
	 * Builds a new cancelable dialog from custom_dialog on each call, with content as its text.
	 * The linear interpolator keeps the load_animation spin at a constant rate. The new dialog
	 * replaces the reference held in loadingDialog.
	 */
	public void showLoadingDialog(String content) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.custom_dialog, null);
		TextView tipTextView = (TextView) v.findViewById(R.id.dialog_title);
		ImageView loadingImage = (ImageView) v.findViewById(R.id.iv_dialog);
		tipTextView.setText(content);

		// 加载动画
		Animation loadingAnimation = AnimationUtils.loadAnimation(this,
				R.anim.load_animation);
		// 使用ImageView显示动画
		loadingAnimation.setInterpolator(new LinearInterpolator());
		loadingImage.startAnimation(loadingAnimation);
		loadingDialog = new Dialog(this, R.style.loading_dialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		loadingDialog.show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Each call queues its text, and each text stays on screen for the show animation plus 1.5
	 * seconds before the next one starts.
	 */
	public void showPrompt(final CharSequence text) {
		enqueuePrompt(new PromptMessage(this, text, promptBackground));
	}

	/**
	 * Subclasses may configure the given bar and return false to have it hidden; called during
	 * onCreate before initData.
	 */
	protected abstract boolean shouldShowTitleBar(TitleBar titleBar);

	/**
	 * Message 0 is the only one PromptHandler handles; if a prompt is already showing, that
	 * message does nothing and the item waits for the hide listener's signal.
	 */
	private void enqueuePrompt(PromptMessage message) {
		promptQueue.add(message);
		promptHandler.sendEmptyMessage(0);
	}

	/**
	 * Hook that PromptHideListener calls after each prompt is hidden and the next one has been
	 * requested.
	 */
	public void onPromptHidden() {
	}

	private void setupContent() {
		setupTitleBar();
		inflateContentLayout();
	}

	/**
	 * Runs after the shell and the subclass layout exist, but before the activity is added to
	 * ActivityStack.
	 */
	protected abstract void initData();

	/**
	 * Pops ActivityStack after the default back handling, pairing with the addActivity call in
	 * onCreate.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityStack.getInstance().popActivity();
	}

	/**
	 * requestWindowFeature must run before setContentView, which is why onCreate calls it first.
	 */
	private void requestNoTitle() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	private void lockPortrait() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Skipped when ac_base yields no titleBar view.
	 */
	private void setupTitleBar() {
		if (titleBar != null) {
			titleBar.setActivity(this);
			if (!shouldShowTitleBar(titleBar)) {
				titleBar.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An id of 0 or less skips inflation and leaves the content area empty; otherwise the layout
	 * is attached to contentLayout.
	 */
	private void inflateContentLayout() {
		int contentLayoutId = getContentLayoutId();
		if (contentLayoutId > 0) {
			LayoutInflater.from(this).inflate(contentLayoutId, contentLayout,
					true);
		}
	}

	protected abstract int getContentLayoutId();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestNoTitle();
		setContentView(R.layout.ac_base);// 初始化activity的布局文件:相当于一个壳子
		initViews();
		lockPortrait();
		initData();
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (UserStorage.readUser(this) != null) {
			isLoggedIn = true;
		} else {
			isLoggedIn = false;
		}
	}

	/**
	 * Initialises ShareSDK on every call, then opens the one-key share UI with the app name as
	 * title and site, and with StoragePaths.sharePageUrl as the link targets. Text is set only
	 * when shareContent is non-empty, and the share page link is appended straight after it with
	 * no separator.
	 */
	public void showShareDialog(String shareContent) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setImageUrl("http://app.coursehub.example/api/Public/favicon.png");
		oks.setTitle(getString(R.string.app_name));
		oks.setTitleUrl(StoragePaths.sharePageUrl);
		if (!TextUtils.isEmpty(shareContent)) {
			oks.setText(shareContent + StoragePaths.sharePageUrl);
		}

		oks.setUrl(StoragePaths.sharePageUrl);
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(StoragePaths.sharePageUrl);

		// 启动分享GUI
		oks.show(this);
	}

}
