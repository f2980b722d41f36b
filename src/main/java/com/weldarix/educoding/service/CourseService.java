/*
 * Declares the course requests the app makes: categories, paged course and VIP lists, lesson
 * lists, video URLs and comments, study progress, adding a course and collections. Every method
 * returns void and hands its typed model to a ResultCallback, so callers act on the result inside
 * the callback rather than on a return value. Every method takes an action string, which
 * CourseServiceImpl sends unchanged as the action parameter, and a Context that is passed on to
 * the network layer.
 */
package com.weldarix.educoding.service;

import android.content.Context;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.AddCommentModel;
import com.weldarix.educoding.service.model.AddCourseModule;
import com.weldarix.educoding.service.model.CollectCourseModule;
import com.weldarix.educoding.service.model.CourseDetailHeadModel;
import com.weldarix.educoding.service.model.CourseDetailModel;
import com.weldarix.educoding.service.model.CourseFenLeiIdModelJson;
import com.weldarix.educoding.service.model.CourseVideoCommentModule;
import com.weldarix.educoding.service.model.CourseVideoUrlModule;
import com.weldarix.educoding.service.model.Coursemodeljson;
import com.weldarix.educoding.service.model.CoursevipModeljson;
import com.weldarix.educoding.service.model.EditMessageModel;
import com.weldarix.educoding.service.model.MyCollectModel;
import com.weldarix.educoding.service.model.StudingCourseModule;

public interface CourseService {
    /**
     * 获取课程分类
     */
    void getCourseCategories(Context context, String action, ResultCallback<CourseFenLeiIdModelJson> callback);

    /**
     * The implementation sends uid under the key id to the URL from ApiUrls.getCollectDelUrl.
     */
    void updateCourseMessage(Context context, String uid, String action, ResultCallback<EditMessageModel> callback);

    /**
     * The implementation sends cateId under the courseid key, together with page and action.
     */
    void getCourseVip(Context context, String page, String cateId, String action, ResultCallback<CoursevipModeljson> callback);

    /**
     * The implementation requests the lesson list URL; getCourseDetailHead is the separate call to
     * the course detail URL.
     */
    void getCourseDetail(Context context, String courseId, String page, String uid, String action, ResultCallback<CourseDetailModel> callback);

    void addComment(Context context, String courseId, String lessonId, String uid, String content, String action, ResultCallback<AddCommentModel> callback);

    /**
     * time and status are plain strings that are sent as given, with no checking or conversion.
     */
    void updateStudyProgress(Context context, String uid, String courseId, String lessonId, String time, String status, String action, ResultCallback<EditMessageModel> callback);

    void getCourseList(Context context, String page, String cateId, String action, ResultCallback<Coursemodeljson> callback);

    void getCourseVideoComments(Context context, String courseId, String lessonId, String page, String action, ResultCallback<CourseVideoCommentModule> callback);

    void getCourseDetailHead(Context context, String courseId, String uid, String action, ResultCallback<CourseDetailHeadModel> callback);

    void addCourse(Context context, String courseId, String uid, String free, String action, ResultCallback<AddCourseModule> callback);

    void getStudyingCourses(Context context, String uid, String page, String action, ResultCallback<StudingCourseModule> callback);

    void getCourseVideoUrl(Context context, String courseId, String uid, String lessId, String action, ResultCallback<CourseVideoUrlModule> callback);

    void getMyCollects(Context context, String uid, String page, String action, ResultCallback<MyCollectModel> callback);

    /**
     * The argument order is uid, lessId, courseId, unlike getCourseVideoUrl, which takes courseId
     * first. Because every argument is a String, swapped positions still compile.
     */
    void collectCourse(Context context, String uid, String lessId, String courseId, String action, ResultCallback<CollectCourseModule> callback);
}
