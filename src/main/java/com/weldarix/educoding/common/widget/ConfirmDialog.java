/*
 * Shows dialog_confirm, fills its message through setMessageText and forwards clicks of both
 * buttons to one listener; the view passed lets the listener tell which button was clicked.
 */
package com.weldarix.educoding.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldarix.educoding.R;

/**
 * A message with cancel (tv_cancel) and confirm (tv_submit); a click on either is passed to the
 * listener with the clicked view, which decides what to do (including dismissing).
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private final DialogClickListener listener;
	private final TextView messageView;

	public ConfirmDialog(Context context, int theme, DialogClickListener listener) {
		super(context, theme);
		this.listener = listener;
		// The content must be set before the findViewById calls below, or they would find no
		// views.
		setContentView(R.layout.dialog_confirm);
		messageView = (TextView) findViewById(R.id.tv_dialog_message);
		findViewById(R.id.tv_cancel).setOnClickListener(this);
		findViewById(R.id.tv_submit).setOnClickListener(this);
	}

	public void setMessageText(String text) {
		messageView.setText(text);
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
