/*
 * Screen listing the members of one course, with a search box above a pull-to-refresh, load-more
 * list. The course id comes from the "courseid" extra. loadVipList requests a page and
 * VipListCallback fills allVips and the adapter. VipRefreshListener pages through pageIndex, and
 * SearchTextWatcher filters allVips by nickname into the adapter.
 */
package com.weldarix.educoding.biz.course.activitys;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.course.adapter.VipAdapter;
import com.weldarix.educoding.common.widget.ClearEditText;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.common.widget.XListView;
import com.weldarix.educoding.service.model.CoursevipModel;

import java.util.ArrayList;
import java.util.List;

public class CourseVipListActivity extends BaseActivity {

    String courseId; //课程ID

    ClearEditText searchEdit;
    VipAdapter adapter;
    XListView listView;

    /**
     * Every member loaded so far across pages; the search filters from it and restores from it.
     */
    List<CoursevipModel> allVips = new ArrayList<>();
    /**
     * Backing list given to VipAdapter; the other classes change it only through adapter clear and
     * addAll.
     */
    private List<CoursevipModel> adapterItems = new ArrayList<>();
    /**
     * Scratch list of search matches, rebuilt on each text change.
     */
    List<CoursevipModel> filteredVips = new ArrayList<>();

    /**
     * Current page, starting at 1. Load-more raises it before requesting, and a failed request
     * lowers it again.
     */
    int pageIndex = 1;

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setLeftBtnClick(new CloseVipListListener(this));
        titleBar.setBackgroundResource(R.color.title_bg_color);
        titleBar.setTitleText("本课会员");
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_courseviplist;
    }

    @Override
    protected void initData() {
        courseId = getIntent().getStringExtra("courseid");
        initViews();
    }

    private void initViews() {

        searchEdit = (ClearEditText) findViewById(R.id.common_search_head_et);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        adapter = new VipAdapter(adapterItems, this);
        listView = (XListView) findViewById(R.id.coursvip_listView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new VipRefreshListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VipItemClickListener(this));

        // The first page is requested directly; pageIndex already holds 1.
        loadVipList(1);

    }

    void loadVipList(final int page) {
        // VipListCallback dismisses this dialog on both success and failure.
        showLoadingDialog("正在加载");
        AppCtx.getInstance().getCourseService().getCourseVip(this, page + "", courseId, "course/coursevip", new VipListCallback(this, page));
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_next, R.anim.left_back);
    }
}
