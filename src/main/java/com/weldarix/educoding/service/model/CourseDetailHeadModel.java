/*
 * Adds a single CourseDetailJsonModel to I_MutiTypesModel; toString prints only that nested object
 * and nothing from the base class.
 */
package com.weldarix.educoding.service.model;

public class CourseDetailHeadModel extends I_MutiTypesModel{

    private CourseDetailJsonModel data;

    public CourseDetailJsonModel getData() {
        return data;
    }

    public void setData(CourseDetailJsonModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CourseDetailHeadModel{" +
                "data=" + data +
                '}';
    }
}
