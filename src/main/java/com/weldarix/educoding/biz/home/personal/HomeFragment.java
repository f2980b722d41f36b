/*
 * Home tab: a course list with a banner pager as its header, plus a search button. initViews
 * builds the header and the list, then requests courses and banners. HomeCourseCallback fills
 * courses, which the adapter was built on, and BannerCallback stores banners and calls initBanners
 * to rebuild the pager. HomeRefreshListener reloads both on pull-down and requests the next course
 * page on pull-up, sharing page and loadingMore with the callback.
 */
package com.weldarix.educoding.biz.home.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.home.adapter.CourseGridAdapter;
import com.weldarix.educoding.biz.home.adapter.ViewPagerAdapter;
import com.weldarix.educoding.common.widget.AutoScrollViewPager;
import com.weldarix.educoding.common.widget.XXListView;
import com.weldarix.educoding.service.model.BannerModel;
import com.weldarix.educoding.service.model.CourseModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    XXListView listView;
    CourseGridAdapter adapter;

    private AutoScrollViewPager bannerPager;
    /**
     * Holds only the most recent page; courses holds the rows that are shown.
     */
    List<CourseModel> latestCourses;
    /**
     * Starts false, so the first reply replaces the list.
     */
    boolean loadingMore;
    private ImageButton searchButton;
    /**
     * The adapter is built on this list, so it is only changed in place.
     */
    ArrayList<CourseModel> courses = new ArrayList<>();
    ArrayList<BannerModel> banners = new ArrayList<>();//为了存轮播图
    /**
     * The pages given to the pager; rebuilt on each initBanners call.
     */
    private List<View> bannerViews = new ArrayList<>();
    /**
     * Sent as a string by loadCourses; it starts at 1.
     */
    int page = 1;

    /**
     * Builds one ImageView per banner that has a non-empty image address and skips the rest, so
     * the pager can have fewer pages than banners. A new ViewPagerAdapter is set each time; with
     * no usable banners it is empty.
     */
    final void initBanners(){
        // Cleared first so that a refresh does not add duplicate pages.
        bannerViews.clear();
        if(banners.size() > 0){
            for (int i = 0; i < banners.size(); i++) {
                ImageView iv = new ImageView(getActivity());
                if(iv != null && !TextUtils.isEmpty(banners.get(i).getBanner())){
                    // Picasso loads the image asynchronously and shows R.drawable.lunbo until it
                    // arrives.
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    //picasso 开元框加载
                    Picasso.with(getActivity()).load(banners.get(i).getBanner()).placeholder(R.drawable.lunbo).into(iv);
                    bannerViews.add(iv);
                }
            }
        }
        //把数据传给ViewPager
        bannerPager.setAdapter(new ViewPagerAdapter(bannerViews));
    }

    /**
     * 轮播图
     */
   final void loadBanners(){
        System.out.println("---->");
        // BannerCallback calls initBanners only when the reply code is "200".
        AppCtx.getInstance().getHomeService().getBanners(getActivity(),"comm/banner", new BannerCallback(this));
    }



   final void loadCourses(){
        // The current page number goes as a string; HomeCourseCallback decides whether to append
        // or replace.
        AppCtx.getInstance().getHomeService().getFirstCourses(getActivity(),""+page,"course/firstcourse", new HomeCourseCallback(HomeFragment.this));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Inflated without a parent because the list adds it as its header at addHeadView below.
        View headView = ((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fg_tong_tai_vg, null);
        bannerPager =  (AutoScrollViewPager) headView.findViewById(R.id.vp);
        // Auto-scroll starts before any banner pages exist.
        bannerPager.startAutoScroll();
        listView = (XXListView) findView(R.id.listView);
        searchButton= (ImageButton) findView(R.id.fg_home_search);
        searchButton.setOnClickListener(new HomeSearchClickListener(this));
        listView.addHeadView(headView);
        // Built once on courses; replies change the list and notify the adapter.
        adapter = new CourseGridAdapter(courses, getActivity());
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until HomeCourseCallback finds fewer courses than num.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new HomeRefreshListener(this));
            // Courses and banners are requested together. HomeCourseCallback closes the loading
            // dialog once the course reply arrives or fails.
            showLoadingDialog("正在加载...",getActivity());
            loadCourses();
            // The banner reply does not touch the loading dialog.
            loadBanners();
    }
}
