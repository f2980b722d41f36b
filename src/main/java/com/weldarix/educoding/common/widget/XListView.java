/*
 * Adds a header whose inner bar starts at height 0 and a 60 dp footer bar, and listens to its own
 * scrolling and footer clicks. onTouchEvent grows the header bar with downward drags at the top
 * and, on release, starts or collapses a refresh; startLoadMore runs on a footer tap or an idle
 * upward scroll at the end. The refreshing and loading flags stay set until the owner calls
 * stopRefresh or stopLoadMore, and a load-more never starts during a refresh.
 */
package com.weldarix.educoding.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header (always the first header view) and a load-more footer.
 * Pulling the header past its height and releasing refreshes; tapping the footer or an upward
 * scroll that stops at the bottom loads more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	private XListViewListener listener;
	private final int headerHeight;
	private final LinearLayout headerContent, footerContent;
	private final ProgressBar headerProgress, footerProgress;
	private final TextView headerText, footerText;
	/**
	 * movingUp keeps the direction of the last drag step for onScrollStateChanged.
	 */
	private boolean refreshEnabled = true, loadEnabled = true, refreshing, loading, movingUp;
	/**
	 * -1 marks that no drag is under way, so the next event sets the reference.
	 */
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp, e.g. 120 px at density 2; it is the pull threshold, the height while refreshing
		// and the footer height.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerText = new TextView(context);
		headerContent = bar(headerProgress, headerText, "下拉刷新");
		LinearLayout header = new LinearLayout(context);
		header.addView(headerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		// Not selectable, and added first so it always sits at position 0.
		addHeaderView(header, null, false);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerText = new TextView(context);
		footerContent = bar(footerProgress, footerText, "查看更多");
		footerContent.setOnClickListener(this);
		LinearLayout footer = new LinearLayout(context);
		footer.addView(footerContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		addFooterView(footer, null, false);
		setOnScrollListener(this);
	}

	private LinearLayout bar(ProgressBar progress, TextView text, String label) {
		LinearLayout bar = new LinearLayout(getContext());
		bar.setGravity(Gravity.CENTER);
		progress.setVisibility(GONE);
		bar.addView(progress);
		text.setText(label);
		text.setPadding(headerHeight / 5, 0, 0, 0);
		bar.addView(text);
		return bar;
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		headerContent.setVisibility(enable ? VISIBLE : INVISIBLE);
	}

	/**
	 * Showing or hiding the footer also ends a running load-more.
	 */
	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		footerContent.setVisibility(enable ? VISIBLE : GONE);
		stopLoadMore();
	}

	public void stopRefresh() {
		refreshing = false;
		setHeaderHeight(0);
		headerProgress.setVisibility(GONE);
		headerText.setText("下拉刷新");
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(GONE);
		footerText.setText("查看更多");
	}

	private int getHeaderHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		// Clamped at 0 so an upward drag can't make the height negative.
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(headerHeight);
		headerProgress.setVisibility(VISIBLE);
		headerText.setText("正在刷新...");
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!loadEnabled || loading || refreshing) {
			return;
		}
		loading = true;
		footerProgress.setVisibility(VISIBLE);
		footerText.setText("正在加载...");
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY < 0 || ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			movingUp = dy < 0;
			// Reacts only with the top row showing; an upward move may shrink an already pulled
			// header.
			if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0 && (dy > 0 || getHeaderHeight() > 0)) {
				// Half the finger movement: 240 px of pull opens the header by 120, the 60 dp
				// threshold at density 2.
				setHeaderHeight(getHeaderHeight() + (int) (dy / 2));
				headerText.setText(getHeaderHeight() > headerHeight ? "松开刷新" : "下拉刷新");
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// Past the threshold a refresh starts; a shorter pull, or one with refresh disabled,
			// collapses the header.
			if (!refreshing && getHeaderHeight() > 0) {
				if (refreshEnabled && getHeaderHeight() > headerHeight) {
					startRefresh();
				} else {
					stopRefresh();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Fires only when the list settles after an upward drag with its last row, the footer,
		// visible.
		if (scrollState == SCROLL_STATE_IDLE && movingUp && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
