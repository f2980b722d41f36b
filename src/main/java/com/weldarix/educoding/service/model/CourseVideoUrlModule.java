/*
 * Adds to I_MutiTypesModel one CourseVideoJSONUrlModule, set and read through setData and getData.
 */
package com.weldarix.educoding.service.model;

public class CourseVideoUrlModule extends I_MutiTypesModel{

    private CourseVideoJSONUrlModule data;

    public CourseVideoJSONUrlModule getData() {
        return data;
    }

    public void setData(CourseVideoJSONUrlModule data) {
        this.data = data;
    }
}
