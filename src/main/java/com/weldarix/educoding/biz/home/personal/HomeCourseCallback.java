/*
 * Applies one page of home courses to HomeFragment. It closes the loading dialog, appends or
 * replaces courses according to loadingMore, and uses the reply's num as the total to switch
 * load-more. Unlike the course tab, the total is read from every reply.
 */
package com.weldarix.educoding.biz.home.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.Coursemodeljson;

class HomeCourseCallback implements ResultCallback<Coursemodeljson>{

    HomeCourseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    final HomeFragment fragment;

        @Override
        public void onSuccess(Coursemodeljson data) {
            System.out.println("----->"+(data == null ? null : data.getMsg()));
            fragment.dismissLoadingDialog();
            // A missing or empty page changes nothing: the list and the load-more state stay as
            // they were.
            if(data != null && data.getData() != null && data.getData().size() > 0){
                // Holds only the page that just arrived.
                fragment.latestCourses = data.getData();
                if(fragment.loadingMore){
                    // Appends at the end so existing rows keep their positions.
                    fragment.courses.addAll(fragment.courses.size(),fragment.latestCourses);
                }else {
                    // Cleared in place because the adapter shares this list object.
                    fragment.courses.clear();
                    //解析后的课程信息存储到集合中
                    fragment.courses.addAll(fragment.latestCourses);
                }
                //判断数据是否加载完毕
                if(!TextUtils.isEmpty(data.getNum()) && fragment.courses.size() == Integer.parseInt(data.getNum()) ){
                    Toast.makeText(fragment.getActivity(), "亲，已经是全部数据啦", Toast.LENGTH_SHORT).show();
                    fragment.listView.setPullLoadEnable(false);
                }else if(!TextUtils.isEmpty(data.getNum()) && fragment.courses.size() < Integer.parseInt(data.getNum()) ){
                    fragment.listView.setPullLoadEnable(true);
                }
                // Needed because courses was changed in place behind the adapter.
                fragment.adapter.notifyDataSetChanged();
            }

        }

    @Override
    public void onFailure(Exception exception) {
            fragment.dismissLoadingDialog();
            if (fragment.loadingMore) {
                // Undoes the increment made by HomeRefreshListener.onLoadMore, so the same page is
                // requested again next time.
                fragment.page--;
            }
            Toast.makeText(fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }

}
