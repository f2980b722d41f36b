/*
 * Reply whose data is a User, with the common code and msg.
 */
package com.weldarix.educoding.service.model;

public class UsermodleJson extends I_MutiTypesModel {
    private User data;

    public User getData() {
        return data;
    }
}
