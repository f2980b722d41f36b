package com.weldarix.educoding.biz.course.fragments;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.fragment.BaseFragment;

public class CourseAboutFragment extends BaseFragment {

	TextView aboutText;
	String htmlContent;

	public CourseAboutFragment() {

	}

	/**
	 * The intro is held only in this field. The no-arg constructor leaves it null.
	 */
	public CourseAboutFragment(String courseIntroduce) {
		htmlContent = courseIntroduce;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_courseabout;
	}

	@Override
	protected void initViews() {

		aboutText = (TextView) findView(R.id.TextView_courseabout);
		// 显示网络超链接,加了这个才可以显示
		aboutText.setMovementMethod(LinkMovementMethod.getInstance());
		// The intro is rendered as HTML. The LinkMovementMethod above makes its links clickable.
		aboutText.setText(Html.fromHtml(htmlContent));

	}

}
