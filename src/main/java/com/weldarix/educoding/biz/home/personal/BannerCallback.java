/*
 * Receives the banner reply for HomeFragment. Only a reply whose code equals "200" stores its list
 * in fragment.banners and rebuilds the pager through initBanners. Any other code, and any failure,
 * leave the current banners on screen.
 */
package com.weldarix.educoding.biz.home.personal;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.BannerModel;
import com.weldarix.educoding.service.model.BannerModeljson;

import java.util.ArrayList;

/**
 * 轮播图
 */
class BannerCallback implements ResultCallback<BannerModeljson>{

    BannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

        @Override
        public void onSuccess(BannerModeljson data) {
            System.out.println("----->"+data.getMsg()+"轮播图");
            if("200".equals(data.getCode())){
                // The cast requires getData to return an ArrayList instance.
                fragment.banners = (ArrayList<BannerModel>) data.getData();
                fragment.initBanners();
            }
        }

    @Override
    public void onFailure(Exception exception) {
        }
}
