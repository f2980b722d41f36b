/*
 * startAutoScroll posts a repeating task on a main-thread handler; each run advances one page,
 * wrapping to the first, and reposts itself, so once started the pages keep turning.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that, once started, turns to the next page every few seconds, back to the first after
 * the last. Nothing turns while it has no adapter or fewer than two pages.
 */
public class AutoScrollViewPager extends ViewPager {

	/**
	 * Delay between page turns, in milliseconds.
	 */
	private static final long INTERVAL = 3000;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable turnPage = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
			}
			// Reposts even with no adapter or a single page, so turning resumes once pages are
			// added.
			handler.postDelayed(this, INTERVAL);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		// Removing the pending task first keeps repeated calls from stacking several turn loops.
		handler.removeCallbacks(turnPage);
		handler.postDelayed(turnPage, INTERVAL);
	}
}
