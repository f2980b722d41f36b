/*
 * Base fragment that inflates its layout once and reuses that view whenever the fragment's view is
 * recreated, and that also offers a loading dialog like BaseActivity's. On its first call,
 * onCreateView runs onBeforeInflate, inflates getLayoutId, then calls initViews and loadData.
 * Later calls detach the cached view from any old parent and return it. onViewAttached runs on
 * every call.
 */
package com.weldarix.educoding.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldarix.educoding.R;

public abstract class BaseFragment extends Fragment {
	protected View rootView;
	private Dialog loadingDialog;

	protected abstract void initViews();

	protected abstract int getLayoutId();

	public void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	protected void onBeforeInflate() {
	}

	protected void onViewAttached() {
	}

	protected void loadData() {
	}

	/**
	 * Returns null before the first onCreateView, since rootView is not yet inflated.
	 */
	protected View findView(int id) {
		if (rootView != null) {
			return rootView.findViewById(id);
		}
		return null;
	}

	/**
	 * Uses the passed context for inflation and for the dialog, and keeps only the newest dialog
	 * in loadingDialog for dismissLoadingDialog.
	 */
	public void showLoadingDialog(String content, Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.custom_dialog, null);
		TextView tipTextView = (TextView) v.findViewById(R.id.dialog_title);
		ImageView loadingImage = (ImageView) v.findViewById(R.id.iv_dialog);
		tipTextView.setText(content);
		Animation loadingAnimation = AnimationUtils.loadAnimation(
				context, R.anim.load_animation);
		loadingImage.startAnimation(loadingAnimation);
		loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setCancelable(true);
		loadingDialog.setContentView(v, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		loadingDialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			onBeforeInflate();
			rootView = inflater.inflate(getLayoutId(), container, false);
			initViews();
			loadData();
		}

		// The cached view can still sit in the container from an earlier view; a View may have
		// only one parent, so it is removed before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		onViewAttached();
		return rootView;
	}
}
