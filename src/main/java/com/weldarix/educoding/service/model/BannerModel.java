/*
 * Carries three banner strings through plain getters and setters. The fields have no access
 * modifier, so other classes in this package can also read or write them directly, bypassing the
 * setters.
 */
package com.weldarix.educoding.service.model;

public class BannerModel {
    String banner;
    String bannerClick;
    String bannerUrl;

    public String getBanner() {
        return banner;
    }

    public String getBannerClick() {
        return bannerClick;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBannerClick(String bannerClick) {
        this.bannerClick = bannerClick;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
