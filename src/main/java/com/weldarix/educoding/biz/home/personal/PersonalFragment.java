/*
 * Builds the personal-centre screen. When the base fragment calls initViews, the fragment looks up
 * each row of the layout, prepares image options for the avatar and registers itself as the single
 * click listener. onClick then opens the matching activity based on the view id. onResume reloads
 * the avatar from the stored user each time the fragment resumes, so a changed picture shows after
 * the user returns. The logout button opens a ConfirmDialog whose LogoutDialogListener calls
 * logout, and logout sends the request with a LogoutCallback that ends the session locally.
 */
package com.weldarix.educoding.biz.home.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.course.activitys.CourseDownloadActivity;
import com.weldarix.educoding.biz.course.activitys.MyCourseActivity;
import com.weldarix.educoding.biz.message.activitys.MessageActivity;
import com.weldarix.educoding.biz.personal.AboutActivity;
import com.weldarix.educoding.biz.personal.EditMessageActivity;
import com.weldarix.educoding.biz.personal.FeedBackActivity;
import com.weldarix.educoding.biz.personal.PersonInfoDetailActivity;
import com.weldarix.educoding.biz.personal.UserXieYiActivity;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.CircleImageView1;
import com.weldarix.educoding.common.widget.ConfirmDialog;

public class PersonalFragment extends BaseFragment implements
		View.OnClickListener {
	CircleImageView1 avatarView;
	/**
	 * Package-private so that LogoutDialogListener can dismiss it. It is replaced by a new dialog
	 * on every tap of the logout button.
	 */
	ConfirmDialog logoutDialog;
	/**
	 * Created once in setupViews and reused by every onResume avatar load.
	 */
	DisplayImageOptions displayOptions;
	private RelativeLayout messageLayout;
	private RelativeLayout editMessageLayout;
	private RelativeLayout myCourseLayout;
	private RelativeLayout downloadVideoLayout;
	private RelativeLayout downloadMaterialLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout agreementLayout;
	private RelativeLayout aboutLayout;
	private Button logoutButton;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_personal;
	}

	@Override
	protected void initViews() {
		setupViews();
	}

	private void setupViews() {
		this.messageLayout = (RelativeLayout) findView(R.id.person_message);
		this.editMessageLayout = (RelativeLayout) findView(R.id.person_edit_message);
		this.myCourseLayout = (RelativeLayout) findView(R.id.person_mine_kecheng);
		this.downloadVideoLayout = (RelativeLayout) findView(R.id.person_download_video);
		this.downloadMaterialLayout = (RelativeLayout) findView(R.id.person_download_ziliao);
		this.settingLayout = (RelativeLayout) findView(R.id.person_setting);
		this.avatarView = (CircleImageView1) findView(R.id.ImageView_person_icon);
		this.feedbackLayout = (RelativeLayout) findView(R.id.person_feedback);
		this.agreementLayout = (RelativeLayout) findView(R.id.person_xieyi);
		this.aboutLayout = (RelativeLayout) findView(R.id.person_about);
		this.logoutButton = (Button) findView(R.id.login_out);
		// The default person icon shows both while the avatar loads and when loading fails. Images
		// are cached in memory and on disk, and are decoded as RGB_565, which uses two bytes per
		// pixel instead of four.
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.fg_person_icon)
				.showImageOnFail(R.drawable.fg_person_icon).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Listeners are attached only after every findView call has filled its field.
		bindClickListeners();
	}

	private void bindClickListeners() {
		this.messageLayout.setOnClickListener(this);
		this.editMessageLayout.setOnClickListener(this);
		this.myCourseLayout.setOnClickListener(this);
		this.downloadVideoLayout.setOnClickListener(this);
		this.downloadMaterialLayout.setOnClickListener(this);
		this.settingLayout.setOnClickListener(this);
		this.avatarView.setOnClickListener(this);
		this.feedbackLayout.setOnClickListener(this);
		this.agreementLayout.setOnClickListener(this);
		this.aboutLayout.setOnClickListener(this);
		this.logoutButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// One listener serves every row, so the branch is chosen by view id. The
		// person_download_ziliao and person_setting branches are empty, so tapping those rows does
		// nothing.
		int id = view.getId();
		if (id == R.id.ImageView_person_icon) {
			PersonInfoDetailActivity.startDetailForPerson(getActivity(),
					UserStorage.getUserId(getActivity()), "1");
		} else if (id == R.id.person_message) {
			getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));
			// The transition is applied right after startActivity, so it affects this launch.
			getActivity().overridePendingTransition(R.anim.next, R.anim.back);
		} else if (id == R.id.person_edit_message) {
			EditMessageActivity.start(getActivity());
		} else if (id == R.id.person_mine_kecheng) {
			MyCourseActivity.start(getActivity());
		} else if (id == R.id.person_download_video) {
			getActivity().startActivity(new Intent(getActivity(), CourseDownloadActivity.class));
			getActivity().overridePendingTransition(R.anim.next, R.anim.back);
		} else if (id == R.id.person_download_ziliao) {
		} else if (id == R.id.person_setting) {
		} else if (id == R.id.person_feedback) {
			Intent intent = new Intent(getActivity(), FeedBackActivity.class);
			getActivity().startActivity(intent);
			getActivity().overridePendingTransition(R.anim.next, R.anim.back);
		} else if (id == R.id.person_xieyi) {

			UserXieYiActivity.start(getActivity());
		} else if (id == R.id.person_about) {
			AboutActivity.start(getActivity());
		} else if (id == R.id.login_out) {
			// A fresh dialog is built on each tap and stored in logoutDialog, which is the field
			// LogoutDialogListener dismisses.
			this.logoutDialog = new ConfirmDialog(getActivity(),
					R.style.MyDialog, new LogoutDialogListener(this));
			this.logoutDialog.setMessageText("您确定要退出登录吗？");
			this.logoutDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		System.err.println("我进来啦 ------------------"
				+ UserStorage.readUser(getActivity()).getLargeAvatar());
		// readUser is called once for the log line and again here. The shared ImageLoader shows
		// the placeholder icon until the large avatar URL loads, and keeps it if the load fails.
		ImageLoader.getInstance().displayImage(
				UserStorage.readUser(getActivity()).getLargeAvatar(),
				this.avatarView, this.displayOptions);
	}

	/**
	 * Sends the logout request only when a user id is stored. With a null or empty id nothing is
	 * sent, no callback runs, and the user stays on this screen. The id is read from UserStorage
	 * twice: once for the check and once for the request.
	 */
	final void logout() {
		if (!TextUtils.isEmpty(UserStorage.getUserId(getActivity())))
			AppCtx
					.getInstance()
					.getUserService()
					.logout(getActivity(), UserStorage.getUserId(getActivity()),
							"user/loginout", new LogoutCallback(this));
	}
}
