/*
 * Applies one page of video comments to the video screen. On code 200 with data, it shows the
 * total count and either appends the page or replaces the list, depending on isLoadingMore. It
 * then turns pull-to-load on or off by comparing the loaded size with the total. A failure only
 * turns load-more off.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.text.TextUtils;

import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseVideoCommentArray;
import com.weldarix.educoding.service.model.CourseVideoCommentModule;

import java.util.List;

class CourseVideoCommentCallback implements ResultCallback<CourseVideoCommentModule> {
    final CourseVideoActivity activity;

    CourseVideoCommentCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseVideoCommentModule courseVideoCommentModule) {
        System.out.println("--->" + courseVideoCommentModule.getCode());
        if (courseVideoCommentModule.getCode().equals(String.valueOf(200)) && courseVideoCommentModule.getData() != null) {
            String count = courseVideoCommentModule.getData().getCount();
            List<CourseVideoCommentArray> commonLists = courseVideoCommentModule.getData().getCommon();
            // A null or empty count shows "0条评论".
            if (TextUtils.isEmpty(count)) {
                activity.totalCommentText.setText("0条评论");
            } else {
                activity.totalCommentText.setText(count + "条评论");
            }
            if (commonLists != null && commonLists.size() > 0) {
                // While isLoadingMore is true the page goes to the end of the list; otherwise it
                // replaces the list, as on a first load or refresh.
                if (activity.isLoadingMore) {
                    activity.commentList.addAll(activity.commentList.size(), commonLists);
                } else {
                    activity.commentList.clear();
                    activity.commentList.addAll(commonLists);
                }
                System.out.println("--------->" + activity.commentList.size() + count);
                // Example: with count "25" and 20 comments loaded, load-more stays on; once 25 are
                // loaded it goes off. If more are loaded than the total, neither branch runs and
                // load-more keeps its previous setting. A count that is not a plain integer makes
                // parseInt throw NumberFormatException.
                int total = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
                if (activity.commentList.size() == total) { //当前加载的list大小和总的评论数相同
                    activity.commentListView.setPullLoadEnable(false);
                } else if (activity.commentList.size() < total) {   //当前加载的小于总的评论数
                    activity.commentListView.setPullLoadEnable(true);
                }

                activity.commentAdapter.notifyDataSetChanged();
            } else {
                // An empty page turns load-more off, so no further pages are requested. An empty
                // first page empties the list.
                activity.commentListView.setPullLoadEnable(false);
                if (!activity.isLoadingMore) {
                    activity.commentList.clear();
                    activity.commentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("出错了了---》" + e.getMessage());
        // A failed request stops further page requests until something turns load-more back on.
        activity.commentListView.setPullLoadEnable(false);
    }
}
