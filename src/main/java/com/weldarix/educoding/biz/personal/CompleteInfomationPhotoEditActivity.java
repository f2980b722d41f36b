/*
 * Lets the user clip a picture for a new avatar and then uploads it. initData decodes the image
 * named by the imagePath extra into the clip view and wires the title bar's back and done buttons
 * to listeners that hold this activity. uploadAvatar signs uid, action and timestamp with the
 * token and posts those values and the file as form fields to the given URL.
 * IconUploadResponseHandler gets the outcome. The done button is turned off at the start of every
 * upload, and only the missing-file branch here turns it back on.
 */
package com.weldarix.educoding.biz.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.weldarix.educoding.R;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.net.api.TokenConfig;
import com.weldarix.educoding.common.util.BitmapCompressor;
import com.weldarix.educoding.common.util.SignUtils;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.common.widget.clipimage.ClipImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * 图片编辑页面
 * */


public class CompleteInfomationPhotoEditActivity extends BaseActivity {

	Context context;
	ProgressBar progressBar;
	ClipImageView clipImageView;
	TitleBar photoTitleBar;
	String imagePath;

	/*点击完成后对裁剪图片上传*/
	public void uploadAvatar(String imagePath, String requestURL)
			throws IOException {
		// The done button is disabled before any work. The else branch below re-enables it. A
		// posted request leaves it disabled here.
		photoTitleBar.setRightImageClickable(false);
		File file = new File(imagePath);
		// A missing or zero-length file is not uploaded; the user gets a toast instead and can
		// try again.
		if (file.exists() && file.length() > 0) {
			// Seconds since the epoch as text, so 1700000000123 ms becomes "1700000000". The same
			// string goes into both the signed map and the request, so the two match.
			String timestamp = Long.valueOf(System.currentTimeMillis() / 1000)
					.toString();

			HashMap<String, String> param = new HashMap<String, String>();
			param.put("uid", UserStorage.getUserId(this));
			param.put("action", "user/saveimg");
			param.put("timestamp", timestamp);
			// The signature covers only uid, action and timestamp, not the image. The request
			// below must send those three values with exactly the same text.
			String sign = SignUtils.sign(param, TokenConfig.getToken());

			// A new client is made for each upload, with a 30-second timeout.
			AsyncHttpClient client = new AsyncHttpClient();
			client.setTimeout(30000);
			RequestParams requestParams = new RequestParams();
			requestParams.put("img", file);
			requestParams.put("uid", UserStorage.getUserId(this));
			requestParams.put("action", "user/saveimg");
			requestParams.put("timestamp", timestamp);
			requestParams.put("sign", sign);

			System.out.println("---->" + file + "id"
					+ UserStorage.getUserId(this));
			// The result goes to IconUploadResponseHandler, which holds this activity.
			client.post(requestURL, requestParams,
					new IconUploadResponseHandler(this));
		} else {
			Toast.makeText(context, "文件不存在", Toast.LENGTH_LONG).show();
			// No response handler runs for this attempt, so the loading dialog is closed here.
			dismissLoadingDialog();
			photoTitleBar.setRightImageClickable(true);
		}
	}

	@Override
	protected boolean shouldShowTitleBar(TitleBar titleBar) {
		return false;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.ac_regist_completeinfomation_photo_edit;
	}

	@Override
	protected void initData() {
		photoTitleBar = (TitleBar)findViewById(R.id.titleBar_photos_edit);
		photoTitleBar.setLeftImageResource(R.drawable.ac_back);
		photoTitleBar.setBackgroundResource(R.drawable.drawable_transparent);
		photoTitleBar.setTitleTextColor(Color.WHITE);
		photoTitleBar.setRightText("完成");
		photoTitleBar.setTitleText("编辑头像");

		context = this;
		progressBar = new ProgressBar(context);
		photoTitleBar.setLeftImageClick(new PhotoEditBackClickListener(this));
		photoTitleBar.setRightClick(new PhotoUploadClickListener(this));

		WindowManager windowManager = (WindowManager) CompleteInfomationPhotoEditActivity.this
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		// Screen width in pixels from the default display, used below to size the middle circle.
		windowManager.getDefaultDisplay().getMetrics(metrics);
		clipImageView = (ClipImageView) findViewById(R.id.src_pic);
		clipImageView.setClip_type(1);
		String path = getIntent().getStringExtra("imagePath");
		// Options are worked out by BitmapCompressor for a 450 by 600 target and then used to
		// decode the file at path.
		Options options = BitmapCompressor.calculateOptions(this, path, 450.0F, 600.0F);
		Bitmap bitmap = BitmapCompressor.decodeBitmap(path, options);
		clipImageView.setImageBitmap(bitmap);

		ImageView ivCircle_middle = (ImageView) findViewById(R.id.ivCircle_middle);
		LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) ivCircle_middle
				.getLayoutParams();
		// The circle overlay's height is set to the screen width in pixels, for example 1080 on a
		// display 1080 pixels wide.
		layoutParams.height = metrics.widthPixels;

	}

}
