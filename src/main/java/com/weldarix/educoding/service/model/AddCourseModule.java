/*
 * Response model extending I_MutiTypesModel that holds one AddCourseJsonModule as data.
 */
package com.weldarix.educoding.service.model;

public class AddCourseModule extends I_MutiTypesModel {
    private AddCourseJsonModule data;
}
