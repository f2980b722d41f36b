/*
 * Course tab. Three buttons select one of the first three server categories, and a pull-to-refresh
 * list shows that category's courses page by page. initViews wires the list, opens the loading
 * dialog and requests the categories. CourseCategoryCallback stores them and loads the first
 * category, and CourseListCallback then fills courseList. The package-private fields are state
 * shared with CourseRefreshListener and both callbacks: currentTab picks the category id, page is
 * the page number sent, loadingMore chooses append or replace, and hasTotal makes the total be
 * read once per fresh load.
 */
package com.weldarix.educoding.biz.home.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.home.adapter.CourseGridAdapter;
import com.weldarix.educoding.common.widget.XXListView;
import com.weldarix.educoding.service.model.CourseFenLeiArrayModel;
import com.weldarix.educoding.service.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程Fragment
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener{


    private Button btnLeft;
    private Button btnMiddle;
    private Button btnRight;
    /**
     * Null until the category request succeeds; onClick and onRefresh test for that.
     */
    List<CourseFenLeiArrayModel> categories;
    XXListView listView;
    CourseGridAdapter adapter;
    /**
     * Set from categories: the left id on arrival and on a left tap, the middle and right ids only
     * when their buttons are tapped.
     */
    String leftCategoryId;
    String midCategoryId;
    String rightCategoryId;
    /**
     * Compared with courseList.size() to decide whether more pages exist; when empty, load-more
     * stays off.
     */
    String totalCount;//服务器返回的总数目
    /**
     * Cleared by each button tap so that the next fresh reply reads the total of the new category.
     */
    boolean hasTotal;
    /**
     * Sent as a string; it starts at 1 and is incremented by load-more.
     */
    int page = 1;
    /**
     * The adapter is built on this list object, so the callbacks must change it in place and never
     * reassign it.
     */
    ArrayList<CourseModel> courseList = new ArrayList<>();
    /**
     * 0, 1 and 2 match the left, middle and right buttons and select which category id refresh and
     * load-more use.
     */
    int currentTab = 0;//当前点击的是哪一个，开始为第0个
    void loadCategories() {
        //请求栏目id
        AppCtx.getInstance().getCourseService().getCourseCategories(getActivity(), "course/category", new CourseCategoryCallback(this));
    }
    private void bindClickListeners() {
        btnLeft.setOnClickListener(this);
        btnMiddle.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }
    /**
     * True only during a load-more; button taps and pull-down reset it so the next reply replaces
     * the list.
     */
    boolean loadingMore = false;
    /**
     * Every tab uses the same callback; page and category id are the only inputs that differ.
     */
    public void loadCourses(String page, String cid) {
        System.out.println("------------------->" + page + "," + cid);
        AppCtx.getInstance().getCourseService().getCourseList(getActivity(), page, cid, "course/cate", new CourseListCallback(this));
    }

    @Override
    protected void initViews() {

        btnLeft = (Button) findView(R.id.fg_kecheng_btn_zuo);
        btnMiddle = (Button) findView(R.id.fg_kecheng_btn_zhong);
        btnRight = (Button) findView(R.id.fg_kecheng_btn_you);


        listView = (XXListView) findView(R.id.listView);
        // Built once here on courseList; later replies change its contents and call
        // notifyDataSetChanged.
        adapter = new CourseGridAdapter(courseList, getActivity());
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a button tap, or until CourseListCallback finds fewer courses
        // than the total.
        listView.setPullLoadEnable(false);
        listView.setOnItemClickListener(new CourseItemClickListener(this));
        listView.setXListViewListener(new CourseRefreshListener(this));
        bindClickListeners();
        // The dialog is closed by CourseListCallback or by a failure in CourseCategoryCallback.
        showLoadingDialog("正在加载...",getActivity());
        // Courses are requested by CourseCategoryCallback only after the categories arrive.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fg_kecheng_btn_zuo) {
            // Load-more is enabled before reloading; CourseListCallback turns it off again once
            // the list size reaches the total.
            listView.setPullLoadEnable(true);
            loadingMore = false;
            hasTotal = false;
            currentTab = 0;
            // The selected button gets the drawable ending in _dianji and the fg_kecheng_tv_bg
            // text colour; the other two get their plain drawable and white text.
            btnLeft.setBackgroundResource(R.drawable.fg_kecheng_zuo_dianji);
            btnMiddle.setBackgroundResource(R.drawable.fg_kecheng_zhong);
            btnRight.setBackgroundResource(R.drawable.fg_kecheng_you);
            btnLeft.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            btnRight.setTextColor(getResources().getColor(R.color.white));
            btnMiddle.setTextColor(getResources().getColor(R.color.white));

            // Before the categories arrive, a tap only changes the highlight and currentTab and
            // sends no request.
            if(categories != null){
                leftCategoryId = categories.get(0).getId();
                if(!TextUtils.isEmpty(leftCategoryId)){
                    // Switching category restarts at page 1. For example, after pages 1 to 3 of
                    // the left category have loaded, tapping the middle button sends page "1".
                    page = 1;
                    loadCourses("" + page,leftCategoryId);
                }
            }
        } else if (id == R.id.fg_kecheng_btn_zhong) {
            listView.setPullLoadEnable(true);
            loadingMore = false;
            hasTotal = false;
            currentTab = 1;
            btnLeft.setBackgroundResource(R.drawable.fg_kecheng_zuo);
            btnMiddle.setBackgroundResource(R.drawable.fg_kecheng_zhong_dianji);
            btnRight.setBackgroundResource(R.drawable.fg_kecheng_you);
            btnMiddle.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            btnLeft.setTextColor(getResources().getColor(R.color.white));
            btnRight.setTextColor(getResources().getColor(R.color.white));
            if(categories != null){
                // Uses the second category.
                midCategoryId = categories.get(1).getId();
                if(!TextUtils.isEmpty(midCategoryId)){
                    page = 1;
                    loadCourses("" + page,midCategoryId);
                }
            }
        } else if (id == R.id.fg_kecheng_btn_you) {
            listView.setPullLoadEnable(true);
            loadingMore = false;
            hasTotal = false;
            currentTab =2;
            btnLeft.setBackgroundResource(R.drawable.fg_kecheng_zuo);
            btnMiddle.setBackgroundResource(R.drawable.fg_kecheng_zhong);
            btnRight.setBackgroundResource(R.drawable.fg_kecheng_you_dianji);
            btnRight.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            btnLeft.setTextColor(getResources().getColor(R.color.white));
            btnMiddle.setTextColor(getResources().getColor(R.color.white));
            if(categories != null){
                // Uses the third category.
                rightCategoryId = categories.get(2).getId();
                if(!TextUtils.isEmpty(rightCategoryId)){
                    page = 1;
                    loadCourses("" + page,rightCategoryId);
                }
            }
        }
    }
}
