/*
 * Wraps whatever adapter is set in RowAdapter, which groups its items into rows of columns items
 * each and hands those rows to XListView. Every touch records its x so that a row click can be
 * mapped back to the item in the tapped column; the mapped view, position and id then go to the
 * PlaItemClickListener.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Space;

import com.weldarix.educoding.StyleableIds;

/**
 * XListView that lays the adapter's items out in plaColumnNumber columns: each list row holds
 * that many items. Item clicks report the tapped item, with positions counting the header views.
 */
public class PLA_AdapterView<T extends Adapter> extends XListView {

	private final int columns;
	private RowAdapter rows;
	private float touchX;

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.PinterestLikeAdapterView);
		// A missing or below-1 column count becomes 1, which makes it an ordinary one-column list.
		columns = Math.max(1, a.getInt(StyleableIds.PinterestLikeAdapterView_plaColumnNumber, 1));
		a.recycle();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		rows = new RowAdapter(adapter);
		super.setAdapter(rows);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Recorded for every event so the item click that follows a tap knows which column was
		// touched.
		touchX = ev.getX();
		return super.dispatchTouchEvent(ev);
	}

	public void setOnItemClickListener(final PlaItemClickListener listener) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int headers = getHeaderViewsCount();
				if (position >= headers) {
					// The column is the tap's share of the width, capped at the last column: with
					// 3 columns, width 900 and x 650 it is 650*3/900 = 2, so row position 4 with 1
					// header maps to item (4-1)*3+2 = 11.
					int column = Math.min(columns - 1, (int) (touchX * columns / getWidth()));
					int index = (position - headers) * columns + column;
					// A tap on an empty cell of the last row is ignored.
					if (index >= rows.items.getCount()) {
						return;
					}
					view = ((ViewGroup) view).getChildAt(column);
					position = headers + index;
					id = rows.items.getItemId(index);
				}
				// Header rows, including the refresh header, pass through unchanged.
				listener.onItemClick(PLA_AdapterView.this, view, position, id);
			}
		});
	}

	private class RowAdapter extends BaseAdapter {
		final ListAdapter items;

		RowAdapter(ListAdapter items) {
			this.items = items;
		}

		/**
		 * Observers go straight to the item adapter, so its data changes refresh the rows.
		 */
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			items.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			items.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			// Rounds up: 7 items in 3 columns make 3 rows, the last holding one item.
			return (items.getCount() + columns - 1) / columns;
		}

		@Override
		public Object getItem(int row) {
			return row;
		}

		@Override
		public long getItemId(int row) {
			return row;
		}

		@Override
		public View getView(int row, View convertView, ViewGroup parent) {
			LinearLayout rowView = convertView != null ? (LinearLayout) convertView : new LinearLayout(getContext());
			for (int c = 0; c < columns; c++) {
				int index = row * columns + c;
				View old = c < rowView.getChildCount() ? rowView.getChildAt(c) : null;
				View cell;
				if (index < items.getCount()) {
					// A recycled Space is never handed to the item adapter as a convert view.
					cell = items.getView(index, old instanceof Space ? null : old, rowView);
				} else {
					cell = old instanceof Space ? old : new Space(getContext());
				}
				if (cell != old) {
					if (old != null) {
						rowView.removeViewAt(c);
					}
					rowView.addView(cell, c, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
			return rowView;
		}
	}
}
