/*
 * Adds to I_MutiTypesModel a list of CourseSearchModel results, stored and returned by reference.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CourseSearchjsonModel extends I_MutiTypesModel{
    private List<CourseSearchModel> data;

    public List<CourseSearchModel> getData() {
        return data;
    }

    public void setData(List<CourseSearchModel> data) {
        this.data = data;
    }
}
