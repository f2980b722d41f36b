/*
 * Reply to an icon upload: the common code and msg, plus its data.
 */
package com.weldarix.educoding.service.model;

public class UploadIconModule extends I_MutiTypesModel {
    private UploadIconArrayModule data;

    public UploadIconArrayModule getData() {
        return data;
    }
}
