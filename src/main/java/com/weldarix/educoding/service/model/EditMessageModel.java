/*
 * Adds to I_MutiTypesModel one EditMessageJSONModel, which itself carries no fields, via getData
 * and setData.
 */
package com.weldarix.educoding.service.model;

public class EditMessageModel extends  I_MutiTypesModel {

    private EditMessageJSONModel data;

    public EditMessageJSONModel getData() {
        return data;
    }

    public void setData(EditMessageJSONModel data) {
        this.data = data;
    }
}
