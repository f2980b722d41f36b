/*
 * Shows the user's in-progress courses, loaded once when the views are set up. Further pages come
 * from StudyLoadMoreListener, which sets loadingMore and advances pageIndex before calling
 * loadStudyCourses. StudyCourseCallback then fills studyCourses and closes the loading dialog.
 */
package com.weldarix.educoding.biz.course.fragments;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.course.adapter.CourseListAdapter;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.XXListView;
import com.weldarix.educoding.service.model.StudingCourseArray;

import java.util.ArrayList;
import java.util.List;

public class StudyCourseFragment extends BaseFragment {
	// 正在学习课程列表的ListView
	XXListView listView;
	/**
	 * The same instance is handed to CourseListAdapter, so the callback changes it in place and
	 * then notifies the adapter.
	 */
	List<StudingCourseArray> studyCourses = new ArrayList<StudingCourseArray>();

	int pageIndex = 1;
	/**
	 * Set by StudyLoadMoreListener. When it is true, StudyCourseCallback appends the reply and
	 * gives the page back on failure.
	 */
	boolean loadingMore;
	CourseListAdapter adapter;

	// 正在学习课程列表的加载
	final void loadStudyCourses() {
        System.out.println("------------》进来了吗");
		AppCtx.getInstance().getCourseService().getStudyingCourses(getActivity(), UserStorage.getUserId(getActivity()),
				"" + pageIndex, "user/mycourse", new StudyCourseCallback(this));
	}

	// 注册布局
	@Override
	protected int getLayoutId() {
		return R.layout.ac_my_course_studingcourse_fg;

	}

	// 初始化控件
	@Override
	protected void initViews() {
		listView = (XXListView) findView(R.id.studingcourse_listView);
		// 设置是否支持下拉刷新
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		// ListView 正在学习课程列表
		adapter = new CourseListAdapter(studyCourses, getActivity());
		listView.setAdapter(adapter);
		// 监听ListView的下拉刷新
		listView.setXListViewListener(new StudyLoadMoreListener(this));
		// The dialog is closed by StudyCourseCallback when the request ends, or by onDestroy.
		showLoadingDialog("正在加载", getActivity());
		// 加载正在学习课程列表
		loadStudyCourses();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}
}
