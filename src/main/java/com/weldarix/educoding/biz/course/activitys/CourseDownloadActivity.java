/*
 * Shows downloaded course files in a list with two tabs and an edit mode. initData calls
 * initViews, which binds the views and attaches DownloadAdapter to the downloadItems list. It
 * registers this activity as the click handler and fills ten placeholder items. The list is shared
 * with the adapter, so each change to it is followed by notifyDataSetChanged. The bottom bar's
 * visibility marks edit mode: edit shows it, cancel hides it, and select-all only touches items
 * while it is shown.
 */
package com.weldarix.educoding.biz.course.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.activitys.BaseActivity;
import com.weldarix.educoding.biz.course.adapter.DownloadAdapter;
import com.weldarix.educoding.common.widget.ConfirmDialog;
import com.weldarix.educoding.common.widget.TitleBar;
import com.weldarix.educoding.common.widget.XListView;
import com.weldarix.educoding.config.FileItem;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadActivity extends BaseActivity implements View.OnClickListener {
    private Button leftTabButton;
    private Button rightTabButton;
    private TextView editButton;
    private TextView lessonCountView;
    private RelativeLayout bottomBar;
    private TextView selectedCountView;
    private Button deleteButton;
    private TextView selectAllButton;
    private TextView cancelButton;
    private XListView listView;
    DownloadAdapter downloadAdapter;

    /**
     * Select-all toggle; flipped on each select-all press and reset to false by cancel.
     */
    private boolean allSelected;
    /**
     * 0 is the left tab and 1 the right tab, as selectTab expects.
     */
    private int tabIndex = 0;

    /**
     * The adapter gets this same instance, so items added or changed here appear after
     * notifyDataSetChanged.
     */
    List<FileItem> downloadItems = new ArrayList<>();
    ConfirmDialog confirmDialog;


    /**
     * 初始化控件
     */
    private void initViews() {
        leftTabButton = (Button) findViewById(R.id.ac_course_download_left);
        rightTabButton = (Button) findViewById(R.id.ac_course_download_right);
        editButton = (TextView) findViewById(R.id.ac_course_download_edit);
        lessonCountView = (TextView) findViewById(R.id.ac_course_download_keshi);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_operate);
        selectedCountView = (TextView) findViewById(R.id.selected_total_keshi);
        deleteButton = (Button) findViewById(R.id.selected_total_delete);
        selectAllButton = (TextView) findViewById(R.id.ac_course_download_all);
        cancelButton = (TextView) findViewById(R.id.ac_course_download_cancel);
        listView = (XListView) findViewById(R.id.listView);
        // Pull-to-refresh is off, but load-more is on.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        // The header is inflated without a parent and added before setAdapter, which ListView
        // requires on older platform versions.
        View headView = LayoutInflater.from(this).inflate(R.layout.ac_course_video_line, null);
        listView.addHeaderView(headView);

        downloadAdapter = new DownloadAdapter(this, downloadItems);

        listView.setAdapter(downloadAdapter);
        setListeners();
        // Runs after the adapter is set, so its notifyDataSetChanged shows the new rows.
        addSampleItems();

    }

    /**
     * Appends ten items named "0" to "9" on each call without clearing the list first.
     */
    private void addSampleItems() {
        for (int i = 0; i < 10; i++) {
            FileItem item = new FileItem();
            item.setFileName(i + "");
            downloadItems.add(item);
        }
        downloadAdapter.notifyDataSetChanged();
    }

    private void setListeners() {
        leftTabButton.setOnClickListener(this);
        rightTabButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // lessonCountView has no case in onClick, so its clicks reach default and do nothing.
        lessonCountView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
    }

    /**
     * Tab 0 highlights the left button and dims the right one, and tab 1 does the reverse. Any
     * other value leaves both buttons unchanged.
     */
    public void selectTab(int tab) {
        if (tab == 0) {
            leftTabButton.setTextColor(getResources().getColor(R.color.white));
            leftTabButton.setBackgroundResource(R.drawable
                    .ac_course_video_download_left_selected);
            rightTabButton.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            rightTabButton.setBackgroundResource(R.drawable
                    .ac_course_video_download_right);
        } else if (tab == 1) {
            leftTabButton.setTextColor(getResources().getColor(R.color.fg_kecheng_tv_bg));
            leftTabButton.setBackgroundResource(R.drawable
                    .ac_course_video_download_left);
            rightTabButton.setTextColor(getResources().getColor(R.color.white));
            rightTabButton.setBackgroundResource(R.drawable
                    .ac_course_video_download_right_selected);
        }
    }

    @Override
    protected boolean shouldShowTitleBar(TitleBar titleBar) {
        titleBar.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleBar.setLeftImageResource(R.drawable.ac_course_video_download_back);
        titleBar.setTitleText("下载课程");
        titleBar.setLeftBtnClick(new DownloadBackListener(this));
        return true;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.ac_course_download;
    }

    @Override
    protected void initData() {
        initViews();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_course_download_left:
                tabIndex = 0;
                selectTab(tabIndex);
                break;
            case R.id.ac_course_download_right:
                tabIndex = 1;
                selectTab(tabIndex);
                break;
            // Enters edit mode only when the bar is hidden. It swaps edit and count for select-all
            // and cancel and sets every item's visible flag so rows can show their selection
            // state.
            case R.id.ac_course_download_edit:
                if (bottomBar.getVisibility() == View.GONE) {
                    editButton.setVisibility(View.GONE);
                    selectAllButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    lessonCountView.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.VISIBLE);
                    for (int i = 0; i < downloadItems.size(); i++) {
                        downloadItems.get(i).setVisible(true);
                    }
                    downloadAdapter.notifyDataSetChanged();
                }
                break;
            // Each press builds a new dialog; DownloadDialogClickListener handles the user's
            // answer.
            case R.id.selected_total_delete:
                confirmDialog = new ConfirmDialog(this, R.style.MyDialog,
                        new DownloadDialogClickListener(this));
                confirmDialog.setMessageText("您确定要删除吗？");
                confirmDialog.show();

                break;
            case R.id.ac_course_download_cancel:
                // Leaves edit mode only while the bar is shown. It restores the normal buttons,
                // clears every item's visible and checked flags and the select-all toggle.
                if (bottomBar.getVisibility() == View.VISIBLE) {
                    bottomBar.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                    selectAllButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    lessonCountView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < downloadItems.size(); i++) {
                        downloadItems.get(i).setVisible(false);
                        downloadItems.get(i).setChecked(false);
                    }
                    allSelected = false;
                    downloadAdapter.notifyDataSetChanged();

                }
                break;
            // The flag always flips, but items change only while the bar is visible, and both
            // inner branches set the same value. So pressing outside edit mode sets allSelected to
            // true without checking anything. The next press in edit mode then unchecks every
            // item.
            case R.id.ac_course_download_all:
                if (!allSelected) {
                    if (bottomBar.getVisibility() == View.VISIBLE) {
                        for (FileItem item : downloadItems) {
                            if (item.isChecked()) {
                                item.setChecked(true);
                            } else {
                                item.setChecked(true);
                            }
                        }
                        downloadAdapter.notifyDataSetChanged();
                    }
                    allSelected = true;
                } else {
                    // With an empty list the loop would do nothing, so the size check only skips
                    // the adapter refresh.
                    if (bottomBar.getVisibility() == View.VISIBLE && downloadItems.size() > 0) {
                        for (FileItem item : downloadItems) {
                            if (item.isChecked()) {
                                item.setChecked(false);
                            } else {
                                item.setChecked(false);
                            }
                        }
                        downloadAdapter.notifyDataSetChanged();
                    }
                    allSelected = false;
                }

                break;

            default:
                break;
        }

    }
}
