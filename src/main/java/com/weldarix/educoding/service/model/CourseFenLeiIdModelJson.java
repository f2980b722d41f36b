/*
 * Adds to I_MutiTypesModel a list of CourseFenLeiArrayModel entries, stored and returned by
 * reference through getData and setData.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CourseFenLeiIdModelJson extends I_MutiTypesModel{

    private List<CourseFenLeiArrayModel> data;

    public List<CourseFenLeiArrayModel> getData() {
        return data;
    }

    public void setData(List<CourseFenLeiArrayModel> data) {
        this.data = data;
    }

}
