/*
 * Adds to I_MutiTypesModel a num String and a list of MyCollectArrayModel items. num is stored
 * separately and is never computed from the list size.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class MyCollectModel extends I_MutiTypesModel{

    private String num;
    private List<MyCollectArrayModel> data;

    public List<MyCollectArrayModel> getData() {
        return data;
    }

    public String getNum() {
        return num;
    }

    public void setData(List<MyCollectArrayModel> data) {
        this.data = data;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
