/*
 * Adds to I_MutiTypesModel one CourseVideoCommentJson, which holds the comment list and its count,
 * via getData and setData.
 */
package com.weldarix.educoding.service.model;

public class CourseVideoCommentModule extends I_MutiTypesModel{

    private CourseVideoCommentJson data;

    public CourseVideoCommentJson getData() {
        return data;
    }

    public void setData(CourseVideoCommentJson data) {
        this.data = data;
    }
}
