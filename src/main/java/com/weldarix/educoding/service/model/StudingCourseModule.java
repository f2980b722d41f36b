/*
 * Adds to I_MutiTypesModel a num String and a list of StudingCourseArray entries; the class does
 * not keep num equal to the list size.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class StudingCourseModule extends I_MutiTypesModel{

    private String num;
    private List<StudingCourseArray> data;

    public List<StudingCourseArray> getData() {
        return data;
    }

    public String getNum() {
        return num;
    }

    public void setData(List<StudingCourseArray> data) {
        this.data = data;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
