/*
 * Adds to I_MutiTypesModel a num String and a list of CourseModel. num is kept apart from the list
 * and is not derived from its size.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class Coursemodeljson extends I_MutiTypesModel{

        private String num;

        private List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }

    public String getNum() {
        return num;
    }

    public void setData(List<CourseModel> data) {
        this.data = data;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
