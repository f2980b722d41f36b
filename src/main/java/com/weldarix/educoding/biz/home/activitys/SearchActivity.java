/*
 * Search screen. The search button passes the trimmed text of searchEdit to search, which sends it
 * to the home service. SearchResultCallback then replaces results and binds a new adapter built on
 * that list. Emptying the text field clears results in place through SearchTextWatcher. The
 * listener classes reach the package-private fields through their activity reference.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.home.adapter.CourseSearchAdapter;
import com.weldarix.educoding.common.widget.ClearEditText;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.common.widget.XListView;
import com.weldarix.educoding.service.model.CourseSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {
	
	ClearEditText searchEdit;
	
	
	
	/**
	 * Pull-to-refresh and load-more are both off, so each search shows one reply and nothing more.
	 */
	XListView resultList;//显示搜索结果的ListView
	
	
	TextView confirmView;//搜索按钮
	
	
	
	/**
	 * Null until the first successful search; SearchTextWatcher checks for null before using it.
	 */
	CourseSearchAdapter resultAdapter;
	/**
	 * 搜索到的课程集合
	 */
	List<CourseSearchModel>results=new ArrayList<CourseSearchModel>();
	/**
	 * Opens the screen with the next/back transition; leaving it uses the left_next/left_back pair
	 * instead.
	 */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, SearchActivity.class));
		activity.overridePendingTransition(R.anim.next, R.anim.back);
	}
	/**
	 * TextUtils.isEmpty is true for both null and "", so no request is sent for empty input.
	 * Because the button trims first, "   " becomes "" and also sends nothing.
	 */
	final void search(String keyWord){
		//跟服务器进行交互
		if(!TextUtils.isEmpty(keyWord)){
			// The reply is handled by SearchResultCallback on this activity.
			AppCtx.getInstance().getHomeService().searchCourses(SearchActivity.this, keyWord, new SearchResultCallback(SearchActivity.this));
		}
	}
	private void initViews() {
		searchEdit=(ClearEditText) findViewById(R.id.search_head_et);
		resultList=(XListView) findViewById(R.id.coursvip_listView);
		confirmView=(TextView) findViewById(R.id.TextView_sure);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		resultList.setPullRefreshEnable(false);
		resultList.setPullLoadEnable(false);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		// Each listener receives this activity and reads or writes its package-private fields.
		confirmView.setOnClickListener(new SearchButtonListener(this));
		
	}
	@Override
	protected boolean shouldShowTitleBar(TitleBar titleBar) {
		titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
		titleBar.setLeftBtnClick(new SearchBackListener(this));
		titleBar.setBackgroundResource(R.color.title_bg_color);
		titleBar.setTitleText("搜索");
		// Returning true keeps the title bar that was just set up visible.
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.ac_search;
	}

	@Override
	protected void initData() {
		initViews();
	}

	@Override
	public void onBackPressed() {
		// The transition override comes after finish so it applies to this exit.
		finish();
		overridePendingTransition(R.anim.left_next, R.anim.left_back); 
	}
}
