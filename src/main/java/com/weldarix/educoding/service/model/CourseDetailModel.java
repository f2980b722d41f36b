/*
 * Adds to I_MutiTypesModel a list of CourseDetailArrayModel sections. Its toString prints the
 * list, which in turn prints each section's title and lessons.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CourseDetailModel extends I_MutiTypesModel{

    private List<CourseDetailArrayModel> data;

    public List<CourseDetailArrayModel> getData() {
        return data;
    }

    public void setData(List<CourseDetailArrayModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseDetailModel{" +
                "data=" + data +
                '}';
    }
}
