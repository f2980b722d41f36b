/*
 * Implements CourseService by turning each call into one request through ApiCaller. Every method
 * follows the same steps: it builds an ApiCaller for the URL that ApiUrls returns, fills a
 * String[][] whose rows are {key, value} pairs, and then calls fetch with the Context, the model
 * class matching the callback's type, the pairs and the callback. No state is shared between
 * calls, since each method creates its own caller. Key spellings differ between endpoints
 * (courseid, course, courseId) and are sent exactly as written here.
 */
package com.weldarix.educoding.service.impl;

import android.content.Context;

import com.weldarix.educoding.net.api.ApiUrls;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.net.ApiCaller;
import com.weldarix.educoding.service.CourseService;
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

public class CourseServiceImpl implements CourseService {
    @Override
    public void getCourseCategories(Context context, String action, ResultCallback<CourseFenLeiIdModelJson> callback) {
        // new String[n][] leaves each row null until it is assigned, so the outer size must equal
        // the number of pairs set below. Adding a parameter here means raising 1 to 2; otherwise
        // the new params[1] assignment throws ArrayIndexOutOfBoundsException.
        ApiCaller caller = new ApiCaller(ApiUrls.getCategoryUrl());
        String[][] params = new String[1][];
        params[0] = new String[]{"action", action};
        caller.fetch(context, CourseFenLeiIdModelJson.class, params, callback);
    }

    @Override
    public void updateCourseMessage(Context context, String uid, String action, ResultCallback<EditMessageModel> callback) {
        // The uid argument is sent under the key id, so the server receives as id whatever the
        // caller passes as uid.
        ApiCaller caller = new ApiCaller(ApiUrls.getCollectDelUrl());
        String[][] params = new String[2][];
        params[0] = new String[]{"id", uid};
        params[1] = new String[]{"action", action};
        caller.fetch(context, EditMessageModel.class, params, callback);
    }

    @Override
    public void getCourseVip(Context context, String page, String cateId, String action, ResultCallback<CoursevipModeljson> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getVipCourseUrl());
        String[][] params = new String[3][];
        // The cateId argument fills the courseid key. Page comes first in the signature but is the
        // last pair sent.
        params[0] = new String[]{"courseid", cateId};
        params[1] = new String[]{"action", action};
        params[2] = new String[]{"page", page};
        caller.fetch(context, CoursevipModeljson.class, params, callback);
    }

    @Override
    public void getCourseDetail(Context context, String courseId, String page, String uid, String action, ResultCallback<CourseDetailModel> callback) {
        // The rows are ordered courseid, uid, action, page, which differs from the argument order
        // courseId, page, uid.
        ApiCaller caller = new ApiCaller(ApiUrls.getLessonListUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"courseid", courseId};
        params[1] = new String[]{"uid", uid};
        params[2] = new String[]{"action", action};
        params[3] = new String[]{"page", page};
        caller.fetch(context, CourseDetailModel.class, params, callback);
    }

    @Override
    public void addComment(Context context, String courseId, String lessonId, String uid, String content, String action, ResultCallback<AddCommentModel> callback) {
        // The comment is tied to both courseid and lessid. The content is placed in the row
        // exactly as given, with no trimming or empty check here.
        ApiCaller caller = new ApiCaller(ApiUrls.getLessonCommentUrl());
        String[][] params = new String[5][];
        params[0] = new String[]{"courseid", courseId};
        params[1] = new String[]{"lessid", lessonId};
        params[2] = new String[]{"uid", uid};
        params[3] = new String[]{"content", content};
        params[4] = new String[]{"action", action};
        caller.fetch(context, AddCommentModel.class, params, callback);
    }

    @Override
    public void updateStudyProgress(Context context, String uid, String courseId, String lessonId, String time, String status, String action, ResultCallback<EditMessageModel> callback) {
        // Six rows carry uid, courseid, lessid, time, status and action. time and status are sent
        // without conversion, so their format is set entirely by the caller.
        ApiCaller caller = new ApiCaller(ApiUrls.getPlayStatusUrl());
        String[][] params = new String[6][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"courseid", courseId};
        params[2] = new String[]{"lessid", lessonId};
        params[3] = new String[]{"time", time};
        params[4] = new String[]{"status", status};
        params[5] = new String[]{"action", action};
        caller.fetch(context, EditMessageModel.class, params, callback);
    }

    @Override
    public void getCourseList(Context context, String page, String cateId, String action, ResultCallback<Coursemodeljson> callback) {
        // This has the same shape as getCourseVip, but sends the category under cateid to a
        // different URL and reads a Coursemodeljson, the model HomeServiceImpl.getFirstCourses
        // also returns.
        ApiCaller caller = new ApiCaller(ApiUrls.getCateUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"cateid", cateId};
        params[1] = new String[]{"action", action};
        params[2] = new String[]{"page", page};
        caller.fetch(context, Coursemodeljson.class, params, callback);
    }

    @Override
    public void getCourseVideoComments(Context context, String courseId, String lessonId, String page, String action, ResultCallback<CourseVideoCommentModule> callback) {
        // Comments are read from the URL returned by getLessonListAltUrl, keyed by courseid and
        // lessid and paged by page.
        ApiCaller caller = new ApiCaller(ApiUrls.getLessonListAltUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"courseid", courseId};
        params[1] = new String[]{"lessid", lessonId};
        params[2] = new String[]{"action", action};
        params[3] = new String[]{"page", page};
        caller.fetch(context, CourseVideoCommentModule.class, params, callback);
    }

    @Override
    public void getCourseDetailHead(Context context, String courseId, String uid, String action, ResultCallback<CourseDetailHeadModel> callback) {
        // This endpoint takes the course id under course, not under courseid as the other course
        // calls here do.
        ApiCaller caller = new ApiCaller(ApiUrls.getCourseDetailUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"course", courseId};
        params[1] = new String[]{"action", action};
        params[2] = new String[]{"uid", uid};
        caller.fetch(context, CourseDetailHeadModel.class, params, callback);
    }

    @Override
    public void addCourse(Context context, String courseId, String uid, String free, String action, ResultCallback<AddCourseModule> callback) {
        // free is forwarded as a string exactly as the caller gives it; no value is checked here.
        ApiCaller caller = new ApiCaller(ApiUrls.getAddCourseUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"courseid", courseId};
        params[1] = new String[]{"uid", uid};
        params[2] = new String[]{"free", free};
        params[3] = new String[]{"action", action};
        caller.fetch(context, AddCourseModule.class, params, callback);
    }

    @Override
    public void getStudyingCourses(Context context, String uid, String page, String action, ResultCallback<StudingCourseModule> callback) {
        // This sends uid, page and action in that order, the same rows as getMyCollects; the two
        // differ only in URL and model.
        ApiCaller caller = new ApiCaller(ApiUrls.getMyCourseUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"page", page};
        params[2] = new String[]{"action", action};
        caller.fetch(context, StudingCourseModule.class, params, callback);
    }

    @Override
    public void getCourseVideoUrl(Context context, String courseId, String uid, String lessId, String action, ResultCallback<CourseVideoUrlModule> callback) {
        // The rows keep the argument order courseid, uid, lessid, followed by action.
        ApiCaller caller = new ApiCaller(ApiUrls.getLessonUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"courseid", courseId};
        params[1] = new String[]{"uid", uid};
        params[2] = new String[]{"lessid", lessId};
        params[3] = new String[]{"action", action};
        caller.fetch(context, CourseVideoUrlModule.class, params, callback);
    }

    @Override
    public void getMyCollects(Context context, String uid, String page, String action, ResultCallback<MyCollectModel> callback) {
        ApiCaller caller = new ApiCaller(ApiUrls.getCollectUrl());
        String[][] params = new String[3][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"page", page};
        params[2] = new String[]{"action", action};
        caller.fetch(context, MyCollectModel.class, params, callback);
    }

    @Override
    public void collectCourse(Context context, String uid, String lessId, String courseId, String action, ResultCallback<CollectCourseModule> callback) {
        // The course id goes under courseId with a capital I. It is the only camel-case key in
        // this class; the other calls use courseid.
        ApiCaller caller = new ApiCaller(ApiUrls.getCollectAddUrl());
        String[][] params = new String[4][];
        params[0] = new String[]{"uid", uid};
        params[1] = new String[]{"lessid", lessId};
        params[2] = new String[]{"courseId", courseId};
        params[3] = new String[]{"action", action};
        caller.fetch(context, CollectCourseModule.class, params, callback);
    }
}
