/*
 * Holds a single collect_id as a String, whereas CourseLesson keeps its own collect_id as an int.
 */
package com.weldarix.educoding.service.model;

/**
 * 收藏当前课时
 */
public class CollectCourseJsonModule {

    private String collect_id;

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }
}
