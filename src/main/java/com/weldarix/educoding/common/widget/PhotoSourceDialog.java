/*
 * Builds a vertical list of three text choices in code, each tagged with the message it stands
 * for, and shows itself at once; a click dismisses the popup and, when the tag is set, passes it
 * to the MessageCallback.
 */
package com.weldarix.educoding.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldarix.educoding.callback.MessageCallback;

/**
 * Pops up at the bottom of the anchor's window as soon as it is made, offering 拍照 (sends "1"),
 * 从相册选择 (sends "2") and 取消 (sends nothing). Any choice closes it.
 */
public class PhotoSourceDialog extends PopupWindow implements View.OnClickListener {

	private final MessageCallback callback;

	public PhotoSourceDialog(Activity activity, View anchor, MessageCallback callback) {
		super(activity);
		this.callback = callback;
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		addChoice(content, "拍照", "1");
		addChoice(content, "从相册选择", "2");
		addChoice(content, "取消", null);
		setContentView(content);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Focusable so the popup takes key input, such as back.
		setFocusable(true);
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	private void addChoice(LinearLayout content, String text, String message) {
		TextView choice = new TextView(content.getContext());
		choice.setText(text);
		// The tag carries the message; a null tag marks the cancel choice.
		choice.setTag(message);
		choice.setGravity(Gravity.CENTER);
		choice.setTextSize(16);
		choice.setTextColor(Color.DKGRAY);
		choice.setOnClickListener(this);
		// Each row is 50 dp tall, converted with the screen density, e.g. 100 px at density 2.
		content.addView(choice, LayoutParams.MATCH_PARENT,
				(int) (50 * content.getResources().getDisplayMetrics().density));
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the callback, so the popup is closed whatever the callback does.
		dismiss();
		if (v.getTag() != null) {
			callback.onMessage((String) v.getTag());
		}
	}
}
