/*
 * An XListView that adds nothing; it behaves and is set up exactly like its parent.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh list of the lesson list screen.
 */
public class XXXListView extends XListView {

	public XXXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
