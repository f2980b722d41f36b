/*
 * Applies a page of collected lessons to CollectCourseFragment. It replaces or appends according
 * to loadingMore, updates the lesson total text, and enables pull-load only while more rows remain
 * on the server.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.MyCollectArrayModel;
import com.weldarix.educoding.service.model.MyCollectModel;

import java.util.List;

// 我的收藏界面
class MyCollectCallback implements ResultCallback<MyCollectModel> {
    final CollectCourseFragment fragment;

    MyCollectCallback(CollectCourseFragment collectCourseFragment) {
        fragment = collectCourseFragment;
    }

    @Override
    public void onSuccess(MyCollectModel myCollectModel) {
        // A null reply or a non-"200" code leaves the list as it is.
        if (myCollectModel != null && myCollectModel.getCode().equals("200")) {
            // 课程列表
            List<MyCollectArrayModel> lessonLists = myCollectModel.getData();
            // 课时数
            if (!TextUtils.isEmpty(myCollectModel.getNum())) {
                fragment.lessonCountText.setText(myCollectModel.getNum() + "课时");
            }
            if(fragment.loadingMore) {
                // Inserting at size() is an append after the rows already held.
                fragment.collectList.addAll(fragment.collectList.size(), lessonLists);
            } else {
                fragment.collectList.clear();
                fragment.collectList.addAll(lessonLists);
            }
            // 如果课程列表的总个数与从后台获取的总个数相等时
            if(!TextUtils.isEmpty(myCollectModel.getNum())
                    && fragment.collectList.size() == Integer.parseInt(myCollectModel.getNum())) {
                // Example with num "12": 12 rows held shows the toast and turns pull-load off,
                // while 10 rows goes to the next branch, which turns it on. More rows than num, or
                // an empty num, fall through to the last branch. A non-numeric num makes parseInt
                // throw.
                Toast.makeText(fragment.getActivity(), "亲，已经是全部数据啦", Toast.LENGTH_SHORT).show();
                fragment.listView.setPullLoadEnable(false);
            } else if(!TextUtils.isEmpty(myCollectModel.getNum())
                    && fragment.collectList.size() < Integer.parseInt(myCollectModel.getNum())){
                fragment.listView.setPullLoadEnable(true);
            } else {
                fragment.listView.setPullLoadEnable(false);
            }
            fragment.adapter.notifyDataSetChanged();
        }
        // A null reply also turns pull-load off.
        if (null == myCollectModel) {
            fragment.listView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onFailure(Exception e) {
        System.out.println("----------》" + e.getMessage());
        // Only a load-more advanced the page, so only then is it given back. A failed first-page
        // load keeps pageIndex at 1.
        if (fragment.loadingMore) {
            fragment.pageIndex--;
        }
        Toast.makeText(fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }
}
