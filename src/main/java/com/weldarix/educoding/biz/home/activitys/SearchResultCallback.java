/*
 * Applies a search reply. On success it shows the server message, makes the returned list the new
 * results, and binds a new CourseSearchAdapter built on that same list object.
 */
package com.weldarix.educoding.biz.home.activitys;

import com.weldarix.educoding.biz.home.adapter.CourseSearchAdapter;
import com.weldarix.educoding.callback.ResultCallback;
import com.weldarix.educoding.service.model.CourseSearchjsonModel;

class SearchResultCallback implements ResultCallback<CourseSearchjsonModel>{

    SearchResultCallback(SearchActivity activity) {
        this.activity= activity;
    }
    final SearchActivity activity;

        @Override
        public void onSuccess(CourseSearchjsonModel response) {
            //成功解析数据
            if(response!=null){
                activity.showPrompt(response.getMsg());
                // Results and the adapter must share one list, because row clicks index results
                // and SearchTextWatcher clears it in place.
                activity.results = response.getData();
                activity.resultAdapter = new CourseSearchAdapter(activity.results, activity);
                activity.resultList.setAdapter(activity.resultAdapter);
            }
        }

    /**
     * A failure leaves the previous results and adapter as they were.
     */
    @Override
    public void onFailure(Exception exception) {
        //搜索失败
        }
}
