/*
 * Lists the lessons the user has collected and lets them be removed in an edit mode. onResume
 * resets to page 1 and calls loadCollectList. Its MyCollectCallback replaces collectList, or
 * appends to it when CollectLoadMoreListener has set loadingMore, and enables pull-load only while
 * fewer rows are held than the reported total. Tapping edit marks every item visible and shows the
 * select-all, cancel and delete controls. Delete opens a ConfirmDialog whose
 * DeleteDialogClickListener sends the ids of the checked items. The list, the paging fields and
 * the dialog are package-visible because those helper classes read and change them directly.
 */
package com.weldarix.educoding.biz.course.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldarix.educoding.R;
import com.weldarix.educoding.app.AppCtx;
import com.weldarix.educoding.app.fragment.BaseFragment;
import com.weldarix.educoding.biz.course.activitys.CourseActivityCallback;
import com.weldarix.educoding.biz.course.adapter.CollectAdapter;
import com.weldarix.educoding.common.util.UserStorage;
import com.weldarix.educoding.common.widget.ConfirmDialog;
import com.weldarix.educoding.common.widget.XListView;
import com.weldarix.educoding.service.model.MyCollectArrayModel;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseFragment extends BaseFragment implements View.OnClickListener, CourseActivityCallback {
    XListView listView;
    CollectAdapter adapter;
    /**
     * CollectAdapter receives this same list instance, so any change here must be followed by
     * adapter.notifyDataSetChanged().
     */
    List<MyCollectArrayModel> collectList = new ArrayList<MyCollectArrayModel>();
    /**
     * Flipped on each select-all tap. Cancel resets it.
     */
    private boolean allSelected;
    /**
     * A new dialog is created on each delete tap. DeleteDialogClickListener and
     * DeleteResultCallback dismiss it through this field.
     */
    ConfirmDialog deleteDialog;
    /**
     * When true, MyCollectCallback appends the reply and gives the page back on failure. onResume
     * clears it.
     */
    boolean loadingMore = false;
    /**
     * The 1-based page that is sent with the request.
     */
    int pageIndex = 1;
    TextView lessonCountText;
    private RelativeLayout operateLayout;
    private Button deleteButton;
    private TextView selectAllText;
    private TextView cancelText;
    private TextView editText;
    private TextView selectedLessonsText;

    /**
     * 点击事件的绑定
     * 1.编辑状态
     * 2.取消状态
     * 3.全选状态
     * 4.删除
     */
    private void bindClickListeners() {
        editText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        selectAllText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    // 加载收藏的课程
    final void loadCollectList() {
        // The page is sent as a decimal string; for example, pageIndex 3 becomes "3".
        AppCtx.getInstance().getCourseService().getMyCollects(getActivity(), UserStorage.getUserId(getActivity()),
                "" + pageIndex, "lesson/collect", new MyCollectCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collect_course_fg;
    }

    @Override
    public void onCheckedCountChanged(int count) {
        System.out.println("----------->回掉了吗---》" + count);
        // This fragment is registered as the adapter's listener in initViews. A count of 3 shows
        // "3课时".
        selectedLessonsText.setText(count + "课时");
    }

    @Override
    protected void initViews() {
        listView = (XListView) findView(R.id.collect_course_listView);

        operateLayout = (RelativeLayout) findView(R.id.rl_operate_collect);
        selectedLessonsText = (TextView) findView(R.id.selected_total_keshi_collect);
        lessonCountText = (TextView) findView(R.id.ac_course_collect_keshi);
        // 删除
        deleteButton = (Button) findView(R.id.selected_total_delete_collect);
        // 全选
        selectAllText = (TextView) findView(R.id.ac_course_collect_all);
        // 取消
        cancelText = (TextView) findView(R.id.ac_course_collect_cancel);
        // 编辑
        editText = (TextView) findView(R.id.ac_course_collect_edit);

        // Both pulls start disabled. MyCollectCallback turns pull-load on once the server's total
        // exceeds the rows held.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // 初始化适配器
        adapter = new CollectAdapter(getActivity(), collectList);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // 绑定编辑、取消、全选、删除的点击事件
        bindClickListeners();

        // Load-more sets loadingMore and advances pageIndex before calling loadCollectList again.
        listView.setXListViewListener(new CollectLoadMoreListener(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ac_course_collect_edit) {
            // Edit mode is entered only from view mode. The edit text is hidden while
            // operateLayout is shown, so it cannot be tapped again.
            if (operateLayout.getVisibility() == View.GONE) {
                editText.setVisibility(View.GONE);
                selectAllText.setVisibility(View.VISIBLE);
                cancelText.setVisibility(View.VISIBLE);
                lessonCountText.setVisibility(View.GONE);
                operateLayout.setVisibility(View.VISIBLE);
                // Every loaded item is marked visible before the refresh.
                for (int i = 0; i < collectList.size(); i++) {
                    collectList.get(i).setVisible(true);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.selected_total_delete_collect) {
            // The dialog's buttons are handled by DeleteDialogClickListener, which reads the
            // checked flags from collectList.
            deleteDialog = new ConfirmDialog(getActivity(), R.style.MyDialog, new DeleteDialogClickListener(this));
            deleteDialog.setMessageText("您确定要删除吗？");
            deleteDialog.show();

        } else if (id == R.id.ac_course_collect_cancel) {
            // Cancel clears every item's visibility and check state, and the select-all toggle.
            if (operateLayout.getVisibility() == View.VISIBLE) {
                operateLayout.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                selectAllText.setVisibility(View.GONE);
                cancelText.setVisibility(View.GONE);
                lessonCountText.setVisibility(View.VISIBLE);
                for (int i = 0; i < collectList.size(); i++) {
                    collectList.get(i).setVisible(false);
                    collectList.get(i).setChecked(false);
                }
                // allSelected is reset so that the next select-all tap selects every item rather
                // than clearing them.
                allSelected = false;
                adapter.notifyDataSetChanged();
            }

        } else if (id == R.id.ac_course_collect_all) {
            // allSelected flips on every tap, even while operateLayout is hidden; in that case no
            // item is touched.
            if (!allSelected) {
                // 全选
                if (operateLayout.getVisibility() == View.VISIBLE) {
                    // Every item ends up checked, whatever its previous state.
                    for (MyCollectArrayModel item : collectList) {
                        if (item.isChecked()) {
                            item.setChecked(true);
                        } else {
                            item.setChecked(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                allSelected = true;
            } else {
                // 全不选
                if (operateLayout.getVisibility() == View.VISIBLE) {
                    // An empty list skips the loop and the refresh.
                    if (collectList.size() > 0) {
                        for (MyCollectArrayModel item : collectList) {
                            if (item.isChecked()) {
                                item.setChecked(false);
                            } else {
                                item.setChecked(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

                allSelected = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 with loadingMore false makes each return to the fragment replace the list with
        // the first page, dropping any pages loaded earlier.
        pageIndex = 1;
        loadingMore = false;
        // 进入收藏列表的加载收藏列表
        loadCollectList();
    }

}
