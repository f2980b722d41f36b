/*
 * Declares the home-screen requests for banners, a paged course list and a keyword search, each
 * delivering its model to a ResultCallback.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.BannerModeljson;
import com.weldarix.educoding.service.model.CourseSearchjsonModel;
import com.weldarix.educoding.service.model.Coursemodeljson;

public interface HomeService {
    void getBanners(Context context, String action, ResultCallback<BannerModeljson> callback);

    void getFirstCourses(Context context, String page, String action, ResultCallback<Coursemodeljson> callback);

    /**
     * Unlike the other two methods, this takes no action; the implementation fixes it.
     */
    void searchCourses(Context context, String key, ResultCallback<CourseSearchjsonModel> callback);
}
