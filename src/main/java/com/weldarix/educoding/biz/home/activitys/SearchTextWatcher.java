/*
 * Only afterTextChanged does any work: once the field becomes empty, it clears SearchActivity's
 * results without sending a new request. Nothing happens before the first search, because the
 * adapter is still null.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher{

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            System.out.println("关键字"+s);
            //如果搜索关键词为空，要把列表清空
            if(TextUtils.isEmpty(s)){
                //清空
                if(activity.results !=null&& activity.resultAdapter !=null){
                    // The list is cleared in place because the adapter was built on this same
                    // object; assigning a new list would leave the old rows on screen.
                    activity.results.clear();
                    // The ListView redraws only after this notification.
                    activity.resultAdapter.notifyDataSetChanged();
                }
            }

        }
}
