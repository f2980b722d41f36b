/*
 * Adds to I_MutiTypesModel one CollectCourseJsonModule, stored as passed and reached through
 * getData and setData.
 */
package com.weldarix.educoding.service.model;

public class CollectCourseModule extends I_MutiTypesModel {

    private CollectCourseJsonModule data;

    public CollectCourseJsonModule getData() {
        return data;
    }

    public void setData(CollectCourseJsonModule data) {
        this.data = data;
    }
}
