/*
 * Response model extending I_MutiTypesModel whose data is a list of BannerModel, read through
 * getData.
 */
package com.weldarix.educoding.service.model;

import java.util.List;

public class BannerModeljson extends I_MutiTypesModel {
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
