package com.weldarix.educoding.biz.course.activitys;

/**
 * Receives the new position whenever the selected index changes.
 */
public interface CourseActivityCallback {

    public abstract void onIndexChanged(int position);

}
