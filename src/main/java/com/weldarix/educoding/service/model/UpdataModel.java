/*
 * Adds to I_MutiTypesModel one UpdataJsonModel, which carries versions and url.
 */
package com.weldarix.educoding.service.model;

public class UpdataModel extends I_MutiTypesModel{

    private UpdataJsonModel data;

    public UpdataJsonModel getData() {
        return data;
    }

    public void setData(UpdataJsonModel data) {
        this.data = data;
    }
}
