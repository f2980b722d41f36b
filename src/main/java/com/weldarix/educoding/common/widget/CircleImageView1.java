/*
 * Adds nothing of its own: it reads the same attributes and draws exactly as CircleImageView.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar view of the personal and comment screens; draws as CircleImageView.
 */
public class CircleImageView1 extends CircleImageView {

	public CircleImageView1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
