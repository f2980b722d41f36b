package com.weldarix.educoding.common.widget;

/**
 * Refresh and load-more callbacks of XXListView.
 */
public interface StudyListLoadListener extends XListViewListener {
}
