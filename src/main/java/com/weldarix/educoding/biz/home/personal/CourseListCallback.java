/*
 * Applies one page of courses to CourseFragment. It closes the loading dialog, appends to or
 * replaces courseList depending on loadingMore, then compares the list size with totalCount to
 * decide whether load-more stays on. On failure, a load-more page number is rolled back so the
 * next pull asks for the same page again.
 */
package com.weldarix.educoding.biz.home.personal;

import android.text.TextUtils;
import android.widget.Toast;

import com.weldarix.educoding.R;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseModel;
import com.weldarix.educoding.service.model.Coursemodeljson;

import java.util.List;

class CourseListCallback implements ResultCallback<Coursemodeljson>{

    CourseListCallback(CourseFragment fragment) {
        this.fragment = fragment;

    }

    final CourseFragment fragment;

        @Override
        public void onSuccess(Coursemodeljson response) {
            fragment.dismissLoadingDialog();
            String msg = response.getMsg();
            List<CourseModel> data = response.getData();
            System.out.println("------>"+msg+fragment.loadingMore+"数目"+fragment.totalCount);
            // loadingMore was set by CourseRefreshListener before the request was sent.
            if(fragment.loadingMore){
                //把新数据增加到之前数据的后面
                fragment.courseList.addAll(fragment.courseList.size(),data);
            }else{
                //如果是刷新的话，一定要把之前的清空，然后再把新的存进去
                fragment.courseList.clear();
                fragment.courseList.addAll(data);
                // The total is read only on a fresh load after hasTotal was cleared, from the
                // first item's totalcount; a category without courses has none.
                if(!fragment.hasTotal){
                    fragment.totalCount = data.isEmpty() ? "0" : data.get(0).getTotalcount();
                    fragment.hasTotal = true;
                }


            }

            // Example with totalCount "25" and 10 courses per page: after page 1 the size is 10,
            // which is below 25, so load-more is on; after page 3 the size is 25, so the toast
            // shows and load-more is turned off. If the size ever exceeds the total, neither
            // branch runs and load-more keeps its previous state.
            if(!TextUtils.isEmpty(fragment.totalCount)){
                //第一种
                if (fragment.courseList.size() == Integer.parseInt(fragment.totalCount)) {
                    Toast.makeText(fragment.getActivity(), "亲，已经是全部数据啦", Toast.LENGTH_SHORT).show();
                    fragment.listView.setPullLoadEnable(false);
                } else if (fragment.courseList.size() < Integer.parseInt(fragment.totalCount)) {
                    fragment.listView.setPullLoadEnable(true);
                }
            }else {
                //第二种
                fragment.listView.setPullLoadEnable(false);
            }

            // Needed because courseList was changed in place behind the adapter.
            fragment.adapter.notifyDataSetChanged();

        }

    @Override
    public void onFailure(Exception exception) {
            fragment.dismissLoadingDialog();
            if (fragment.loadingMore) {
                // onLoadMore increments page before it sends the request. If page 2 fails, page
                // goes back to 1, so the next pull sends 2 again.
                fragment.page--;
            }
            Toast.makeText(fragment.getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
        }

}
