/*
 * Creates its three parts in code as hidden TextViews with fixed placement rules, text sizes and
 * 12 dp padding, and each content setter reveals its part through show. The left part calls
 * onBackPressed on the activity given by setActivity, until a listener replaces that.
 */
package com.weldarix.educoding.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a left button (image and/or text), a centred title and a right text button. A part
 * stays hidden until it is given content. The left button goes back in the activity until another
 * click listener is set.
 */
public class TitleBar extends RelativeLayout {

	private final TextView leftView, titleView, rightView;
	private Activity activity;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12 dp in pixels, e.g. 24 at density 2; the gap beside a compound drawable is half of it.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		leftView = addPart(ALIGN_PARENT_LEFT, 15, padding);
		titleView = addPart(CENTER_IN_PARENT, 18, padding);
		rightView = addPart(ALIGN_PARENT_RIGHT, 15, padding);
		// Does nothing until setActivity has been called, since activity starts null.
		leftView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (activity != null) {
					activity.onBackPressed();
				}
			}
		});
	}

	private TextView addPart(int rule, int textSize, int padding) {
		TextView part = new TextView(getContext());
		part.setTextColor(Color.WHITE);
		part.setTextSize(textSize);
		part.setGravity(Gravity.CENTER_VERTICAL);
		part.setPadding(padding, 0, padding, 0);
		part.setCompoundDrawablePadding(padding / 2);
		part.setVisibility(GONE);
		// Parts fill the bar's height and wrap their text, so CENTER_VERTICAL centres the text
		// within the bar.
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(rule);
		addView(part, lp);
		return part;
	}

	/**
	 * Returns its argument so a setter can reveal a part and set its content in one chain.
	 */
	private static TextView show(TextView part) {
		part.setVisibility(VISIBLE);
		return part;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setTitleText(String text) {
		show(titleView).setText(text);
	}

	/**
	 * Colours every text of the bar: title, left text and right text.
	 */
	public void setTitleTextColor(int color) {
		leftView.setTextColor(color);
		titleView.setTextColor(color);
		rightView.setTextColor(color);
	}

	public void setLeftImageResource(int resId) {
		// The image goes left of any left text; passing 0 leaves the other three drawable slots
		// empty.
		show(leftView).setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
	}

	public void setLeftTextTitle(String text) {
		show(leftView).setText(text);
	}

	/**
	 * Replaces the default back action; setLeftClick and setLeftImageClick do the same.
	 */
	public void setLeftBtnClick(OnClickListener listener) {
		leftView.setOnClickListener(listener);
	}

	public void setLeftClick(OnClickListener listener) {
		setLeftBtnClick(listener);
	}

	public void setLeftImageClick(OnClickListener listener) {
		setLeftBtnClick(listener);
	}

	public void setRightText(String text) {
		show(rightView).setText(text);
	}

	public void setRightClick(OnClickListener listener) {
		// The right part has no listener until one is set here.
		rightView.setOnClickListener(listener);
	}

	/**
	 * Enables or disables the right button.
	 */
	public void setRightImageClickable(boolean clickable) {
		rightView.setEnabled(clickable);
	}
}
