/*
 * Shows the lessons of one course in a list with pull refresh and pull-load. The course id comes
 * from the arguments. onResume and LessonListRefreshListener call loadLessons with a page number.
 * LessonListCallback then fills lessons, stops the list indicators and closes the loading dialog.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.os.Bundle;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.home.adapter.CourseDetailAdapter;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.XXXListView;
import com.weldarix.educoding.service.model.CourseDetailArrayModel;

import java.util.ArrayList;
import java.util.List;

public class LessonListFragment extends BaseFragment {
	XXXListView listView;
	CourseDetailAdapter adapter;// 课程详情里面的课程列表
	/**
	 * The page of the last request. Load-more increments it before asking, and LessonListCallback
	 * decrements it after a failed later page.
	 */
	int pageIndex = 1;
	/**
	 * The same instance is given to CourseDetailAdapter, so the list is cleared and filled in
	 * place.
	 */
	List<CourseDetailArrayModel> lessons = new ArrayList<CourseDetailArrayModel>();
	private String courseId;

	/**
	 * The system needs this constructor to recreate the fragment; courseId then comes from the
	 * arguments in initViews.
	 */
	public LessonListFragment() {
	}

	/** The id is also kept in the arguments, which a fragment recreated by the system gets back. */
	public LessonListFragment(String id) {
		courseId = id;
		Bundle args = new Bundle();
		args.putString("courseId", id);
		setArguments(args);
	}

	/**
	 * The page is passed in rather than read from pageIndex, so each callback knows which page it
	 * answers.
	 */
	final void loadLessons(final int page) {
		// 请求课时列表
		AppCtx.getInstance()
				.getCourseService()
				.getCourseDetail(getActivity(), courseId, "" + page,
						UserStorage.getUserId(getActivity()),
						"lesson/lessonlist", new LessonListCallback(this, page));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_lessonlist;
	}

	@Override
	protected void initViews() {
		// The saved argument overrides the field set by the constructor, so a recreated fragment
		// keeps the same course.
		courseId = getArguments().getString("courseId");
		listView = (XXXListView) findView(R.id.lv);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new LessonListRefreshListener(this));
		// 初始化适配器,课时列表
		adapter = new CourseDetailAdapter(lessons, getActivity());
		listView.setAdapter(adapter);
		// The dialog is shown here and closed by LessonListCallback when a reply or a failure
		// arrives.
		showLoadingDialog("正在加载...", getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the dialog if the fragment goes away before a reply arrives.
		dismissLoadingDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("------》onResume");
		// Every resume reloads page 1, which replaces whatever pages were loaded before.
		pageIndex = 1;
		loadLessons(pageIndex);
	}

}
