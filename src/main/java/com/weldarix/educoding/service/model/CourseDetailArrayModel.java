/*
 * Groups a title with a list of CourseLesson entries. The list reference is stored and returned as
 * is, so callers share it and may change it.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CourseDetailArrayModel {

    private String title;
    private List<CourseLesson> lesson;

    public List<CourseLesson> getLesson() {
        return lesson;
    }

    public String getTitle() {
        return title;
    }

    public void setLesson(List<CourseLesson> lesson) {
        this.lesson = lesson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Appends the list through its own toString, so each lesson prints via
        // CourseLesson.toString; a null list prints as null.
        return "CourseDetailArrayModel{" +
                "title='" + title + '\'' +
                ", lesson=" + lesson +
                '}';
    }
}
