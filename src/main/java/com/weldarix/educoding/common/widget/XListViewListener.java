/*
 * Callbacks XListView invokes when a refresh or a load-more starts.
 */
package com.weldarix.educoding.common.widget;

/**
 * Pull-down refresh and load-more callbacks of XListView.
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
