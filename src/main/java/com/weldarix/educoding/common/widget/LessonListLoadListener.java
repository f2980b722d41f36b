package com.weldarix.educoding.common.widget;

/**
 * Refresh and load-more callbacks of XXXListView.
 */
public interface LessonListLoadListener extends XListViewListener {
}
