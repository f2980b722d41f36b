/*
 * Adds to I_MutiTypesModel a list of CoursevipModel entries, stored and returned by reference.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class CoursevipModeljson extends I_MutiTypesModel{
    private List<CoursevipModel> data;

    public List<CoursevipModel> getData() {
        return data;
    }

    public void setData(List<CoursevipModel> data) {
        this.data = data;
    }
}
