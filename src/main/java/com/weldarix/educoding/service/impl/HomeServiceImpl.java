/*
 * Implements the home-screen requests with the same pattern: a new ApiCaller per call, a
 * String[][] of {key, value} rows, and fetch with the model class and the callback. getBanners and
 * getFirstCourses forward the caller's action, while searchCourses supplies its own.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.HomeService;
import com.weldarix.educoding.service.model.BannerModeljson;
import com.weldarix.educoding.service.model.CourseSearchjsonModel;
import com.weldarix.educoding.service.model.Coursemodeljson;

public class HomeServiceImpl implements HomeService {
    @Override
    public void getBanners(Context context, String action, ResultCallback<BannerModeljson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getBannerUrl());
        String[][] params = new String[1][];
        params[0] = new String[]{"action", action};
        caller.fetch(context, BannerModeljson.class, params, callback);
    }

    @Override
    public void getFirstCourses(Context context, String page, String action, ResultCallback<Coursemodeljson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getFirstCourseUrl());
        String[][] params = new String[2][];
        params[0] = new String[]{"action", action};
        params[1] = new String[]{"page", page};
        caller.fetch(context, Coursemodeljson.class, params, callback);
    }

    @Override
    public void searchCourses(Context context, String key, ResultCallback<CourseSearchjsonModel> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getCourseSearchUrl());
        String[][] params = new String[2][];
        // The action is a constant because searchCourses has no action parameter. key is put into
        // its row unchanged, so an empty or null key reaches fetch as it is.
        params[0] = new String[]{"action", "course/coursesearch"};
        params[1] = new String[]{"key", key};
        caller.fetch(context, CourseSearchjsonModel.class, params, callback);
    }
}
