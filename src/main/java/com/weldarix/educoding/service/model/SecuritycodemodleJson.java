/*
 * Adds to I_MutiTypesModel one package-private SecuritycodeModle, read and replaced through
 * getData and setData.
 */
package com.weldarix.educoding.service.model;

public class SecuritycodemodleJson extends I_MutiTypesModel{
    SecuritycodeModle data;

    public SecuritycodeModle getData() {
        return data;
    }

    public void setData(SecuritycodeModle data) {
        this.data = data;
    }
}
