/*
 * Filters the member list as the user types. After each edit it rebuilds filteredVips from allVips
 * by nickname substring and refills the adapter with the matches. When the box is empty it refills
 * the adapter with all loaded members.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.weldarix.educoding.service.model.CoursevipModel;

class SearchTextWatcher implements TextWatcher {
    final CourseVipListActivity activity;

    SearchTextWatcher(CourseVipListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        System.out.println("关键字" + s);
        //如果输入框中没有输入内容，listview显示所有的数据；如果输入框中进行了输入，listview显示相关的数据
        activity.filteredVips.clear();//清空过滤的结果

        // Only members already in allVips are searched; no further page is fetched for a search.
        if (!TextUtils.isEmpty(s)) { //如果输入了内容进行过滤
            for (CoursevipModel vip : activity.allVips) {
                // contains is case-sensitive and matches anywhere in the nickname. For example,
                // "an" matches "Dan" but not "ANNA".
                if (vip.getNickname().contains(s)) {    //包含
                    System.out.println("相关内容" + vip.getNickname());
                    activity.filteredVips.add(vip);
                }
            }

            //将过滤后的内容设置给adapter
            activity.adapter.clear();
            activity.adapter.addAll(activity.filteredVips);

        } else {         //内容没有进行过滤
            System.out.println("还原内容" + activity.allVips.size());
            activity.adapter.clear();
            activity.adapter.addAll(activity.allVips);
        }
    }
}
