/*
 * Shows a course introduction given as HTML, with clickable links.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.fragment.BaseFragment;

public class CourseAboutFragment extends BaseFragment {

	TextView aboutText;
	String htmlContent;

	/**
	 * The system uses this public no-argument constructor when it recreates the fragment. The
	 * intro then comes from the saved arguments.
	 */
	public CourseAboutFragment() {

	}

	/**
	 * The intro is also kept in the arguments, which a fragment recreated by the system gets back.
	 */
	public CourseAboutFragment(String courseIntroduce) {
		htmlContent = courseIntroduce;
		Bundle args = new Bundle();
		args.putString("htmlContent", courseIntroduce);
		setArguments(args);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_courseabout;
	}

	@Override
	protected void initViews() {

		// The intro is always read from the arguments. A fragment built with the no-argument
		// constructor and no arguments set gets null from getArguments().
		htmlContent = getArguments().getString("htmlContent");
		aboutText = (TextView) findView(R.id.TextView_courseabout);
		// 显示网络超链接,加了这个才可以显示
		aboutText.setMovementMethod(LinkMovementMethod.getInstance());
		aboutText.setText(Html.fromHtml(htmlContent));

	}

}
