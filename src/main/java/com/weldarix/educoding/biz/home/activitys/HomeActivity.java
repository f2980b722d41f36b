/*
 * Hosts the main screen as a FragmentTabHost with home, course and personal tabs and no title bar,
 * and turns the back key into an exit confirmation. BaseActivity asks getContentLayoutId for the
 * layout and then calls initData, which builds the tabs. Each back press creates a new
 * ConfirmDialog and stores it in exitDialog so that ExitDialogListener can dismiss it.
 */
package com.weldarix.educoding.biz.home.activitys;

import android.os.Build;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.home.personal.CourseFragment;
import com.weldarix.educoding.biz.home.personal.HomeFragment;
import com.weldarix.educoding.biz.home.personal.PersonalFragment;
import com.weldarix.educoding.common.widget.ConfirmDialog;
import com.weldarix.educoding.common.widget.TitleBar;

/**
 * 显示主界面的时候不显示标题栏
 */
public class HomeActivity extends BaseActivity {

    /**
     * Package-private so ExitDialogListener can dismiss it; it is replaced on every back press and
     * is null until the first one.
     */
    ConfirmDialog exitDialog;

    private LayoutInflater inflater;
    private FragmentTabHost tabHost;
    private TabWidget tabWidget;

    private void initTabs() {
        inflater=LayoutInflater.from(this);
        tabHost= (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab call; the fragment of the selected tab is placed in
        // R.id.realtabcontent.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabWidget=tabHost.getTabWidget();
        // setShowDividers exists only from API level 11, so older devices keep the default
        // dividers.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            tabWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        View homeView=inflater.inflate(R.layout.tab_home, null);
        View eventView=inflater.inflate(R.layout.tab_event, null);
        View focusView=inflater.inflate(R.layout.tab_focus, null);
        View personalView=inflater.inflate(R.layout.tab_personal, null);
        // Tabs appear in the order they are added; the strings passed to newTabSpec are the tags
        // the tab host uses to tell the tabs apart.
        tabHost.addTab(tabHost.newTabSpec("FragmentHome").setIndicator(homeView),HomeFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("FragmentCourse").setIndicator(eventView), CourseFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("FragmentPersonal").setIndicator(personalView),PersonalFragment.class, null);
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_home;
    }

    @Override
    protected void initData() {
        initTabs();
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open until the user chooses
        // submit in the dialog.
        exitDialog=new ConfirmDialog(HomeActivity.this, R.style.MyDialog,new ExitDialogListener(HomeActivity.this));
        exitDialog.setMessageText("您确定要退出吗？");
        exitDialog.show();
    }
}
