/*
 * Feeds a fixed list of fragments to a ViewPager: the page count is the list size and page n is
 * the nth fragment. The list is kept by reference, so callers that change it must call
 * notifyDataSetChanged.
 */
package com.weldarix.educoding.biz.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CoursePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CoursePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }
}
