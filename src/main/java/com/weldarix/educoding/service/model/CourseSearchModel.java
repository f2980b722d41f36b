/*
 * Plain data holder of an id and a title, both read through getters.
 */
package com.weldarix.educoding.service.model;

public class CourseSearchModel {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
