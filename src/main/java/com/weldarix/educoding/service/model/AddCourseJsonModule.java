/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.weldarix.educoding.service.model;

public class AddCourseJsonModule {
    /*添加课程*/
}
