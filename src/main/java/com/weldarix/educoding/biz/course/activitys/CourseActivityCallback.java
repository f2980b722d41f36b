package com.weldarix.educoding.biz.course.activitys;

/**
 * Receives the number of checked items whenever a check changes.
 */
public interface CourseActivityCallback {

    public abstract void onCheckedCountChanged(int count);

}
