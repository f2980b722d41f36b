/*
 * A PLA_AdapterView over a ListAdapter; addHeadView adds a plain header after the refresh header
 * the parent added, so click positions count both headers.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh grid of the course screens.
 */
public class XXListView extends PLA_AdapterView<ListAdapter> {

	public XXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds a header (e.g. the banner) below the refresh header.
	 */
	public void addHeadView(View view) {
		addHeaderView(view);
	}
}
